/*
 * Runs when the popup ad shown after an import permission grant closes. It wraps the fragment's
 * imported file in a one-item AudioInfo list, builds an AudioEditorLaunchOption around it, and
 * starts AudioClipsCustomActivity with extras taken from that option. RecordFragment fills
 * importedFile after copying a returned file and opens importDialog. This listener reads both, and
 * its finally block dismisses the dialog and clears the file, so a later close returns at once.
 * The ad-opened and reload callbacks do nothing.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.core.adslib.sdk.OnAdsPopupListener;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioClipsCustomActivity;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.common.utils.e;

import java.io.IOException;
import java.util.ArrayList;

class ImportAdsCloseListener implements OnAdsPopupListener {
    public final RecordFragment fragment;

    public ImportAdsCloseListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsClose() {
        // With no copied file waiting, it returns without touching the dialog, for example on a
        // second close after the finally block below has cleared the field.
        if (fragment.importedFile == null) return;
        Intent intent = new Intent();
        ArrayList<AudioInfo> audioInfoList = new ArrayList<>();
        AudioInfo audioInfo = new AudioInfo(fragment.importedFile.getAbsolutePath());
        audioInfo.setAudioName(fragment.importedFile.getName());
        audioInfoList.add(audioInfo);

        // The draft id is read from a new Intent that has no extras, so getStringExtra gives null.
        // The draft mode starts as SAVE_DRAFT.
        AudioEditorLaunchOption launchOption = new AudioEditorLaunchOption.Builder()
                .setFilePaths(audioInfoList).setDraftId(intent.getStringExtra("draftId")).setDraftMode(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT).build();
        try {
            Intent editorIntent = new Intent();
            com.huawei.hms.audioeditor.ui.common.a_2.e().a(launchOption);
            if (launchOption != null) {
                // When launchOption.c() is non-empty and fails FileUtil.checkFileWritePermission,
                // the IOException skips the launch and lands in the catch below, which shows the
                // initialization-failed toast.
                if (!TextUtils.isEmpty(launchOption.c()) && !FileUtil.checkFileWritePermission(launchOption.c())) {
                    throw new IOException("IOException, check your file Permission");
                }
                // Each of the three branches writes the draftMode extra, and in each a SAVE_DRAFT
                // mode becomes NOT_SAVE when a_2.e().c() is at least 300. The draftId extra is ""
                // when launchOption.a() fails FileUtil.isValidProjectId, is a() itself when it
                // passes, and is left out when a() is null.
                if (launchOption.a() != null) {
                    if (!FileUtil.isValidProjectId(launchOption.a())) {
                        editorIntent.putExtra("draftId", "");
                        editorIntent.putExtra("draftMode", launchOption.b().name());
                        if (launchOption.b().name().equals(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name())
                                && com.huawei.hms.audioeditor.ui.common.a_2.e().c() >= 300) {
                            editorIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE.name());
                        }
                    } else {
                        editorIntent.putExtra("draftId", launchOption.a());
                        editorIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name());
                        if (AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name().equals(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name())
                                && com.huawei.hms.audioeditor.ui.common.a_2.e().c() >= 300) {
                            editorIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE.name());
                        }
                    }
                } else {
                    editorIntent.putExtra("draftMode", launchOption.b().name());
                    if (launchOption.b().name().equals(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name())
                            && com.huawei.hms.audioeditor.ui.common.a_2.e().c() >= 300) {
                        editorIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE.name());
                    }
                }
                e.a().a(fragment.getContext(), Boolean.valueOf(launchOption.g()));
                if (launchOption.d() != null) {
                    editorIntent.putParcelableArrayListExtra("select_result", launchOption.d());
                }
                e.a().a(fragment.getContext(), Boolean.valueOf(launchOption.g()));
            }
            // The target class is set just before the start, so the activity gets the draft
            // extras, select_result when present, and TYPE1 = 0.
            editorIntent.putExtra("TYPE1", 0);
            editorIntent.setClass(fragment.getContext(), AudioClipsCustomActivity.class);
            fragment.startActivity(editorIntent);

        } catch (IOException ex) {
            // Only IOException is caught here; other exceptions still pass through the finally
            // block.
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.editor_initialization_failed), Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on success and on failure, so the dialog always closes and importedFile is
            // reset before another import can reuse it.
            fragment.importDialog.dismiss();
            fragment.importedFile = null;
        }

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onReloadPopupAds() {

    }
}
