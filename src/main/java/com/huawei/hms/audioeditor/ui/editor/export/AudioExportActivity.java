// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.export;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.common.DraftManager;
import com.huawei.hms.audioeditor.ui.common.a_2;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.editor.export.adapter.AudioExportRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.export.fragments.AudioExportShareFragment;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Exports the editor's project to a file: name, sample rate, then progress and a share page.
 * The folder is the launch option's export path, else Music/AudioEdit/project.
 */
public class AudioExportActivity extends AppCompatActivity implements ChangeSoundCallback {
    /**
     * Holds the screen whose export is running, so that the static f1 can cancel it; being weak,
     * it does not keep a finished activity alive. startExport sets it, and onDestroy clears it.
     */
    private static WeakReference<AudioExportActivity> running = new WeakReference<>(null);

    private EditText nameEdit;
    private Button exportButton;
    private ProgressBar progressBar;
    private TextView statusText;
    private AudioExportRecyclerViewAdapter rateAdapter;
    /**
     * True from startExport until onSuccess, onFail or onCancel. While it is true, startExport
     * returns at once, so a second export cannot start.
     */
    private boolean exporting;
    /**
     * Set by cancelExport so that the later onSuccess discards the output instead of reporting it.
     */
    private boolean cancelled;
    /**
     * Absolute path of the file built in the last startExport call; null before the first export.
     */
    private String exportPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_export);
        nameEdit = findViewById(R.id.et_export_name);
        exportButton = findViewById(R.id.btn_export);
        progressBar = findViewById(R.id.pb_export);
        statusText = findViewById(R.id.tv_export_status);
        RecyclerView rates = findViewById(R.id.rv_export_rate);
        rateAdapter = new AudioExportRecyclerViewAdapter(this);
        rates.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rates.setAdapter(rateAdapter);
        HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
        String name = editor == null ? null : editor.getName();
        // Proposes the current project name without its extension ("song.mp3" gives "song"). With
        // no editor or an empty name it proposes "audio_" plus the current time in milliseconds.
        nameEdit.setText(TextUtils.isEmpty(name) ? "audio_" + System.currentTimeMillis() : stripExtension(name));
        exportButton.setOnClickListener(v -> startExport());
    }

    private static String stripExtension(String name) {
        // The check is dot > 0, not dot >= 0, so a name that only starts with a dot (".wav") is
        // kept whole; "a.b.mp3" gives "a.b".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private File exportDir() {
        AudioEditorLaunchOption option = a_2.e().d();
        // A non-empty path from the launch option takes precedence over the default music folder.
        if (option != null && !TextUtils.isEmpty(option.c())) {
            return new File(option.c());
        }
        // The app imports what it finds there (ChooseFileObserver).
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEdit/project");
    }

    /** Starts writing the file; the result comes back through the ChangeSoundCallback methods. */
    public void startExport() {
        HuaweiAudioEditor editor = HuaweiAudioEditor.getInstance();
        // Returns silently while an export is running or when no editor instance exists.
        if (exporting || editor == null) {
            return;
        }
        String name = nameEdit.getText().toString().trim();
        // The trimmed name must be non-empty and pass the file-name check; otherwise a toast is
        // shown and nothing else changes.
        if (TextUtils.isEmpty(name) || !FileUtil.isValidFileName(name)) {
            ToastBuilder.makeText(this, getString(R.string.export_invalid_name)).show();
            return;
        }
        String ext = "";
        // Takes the extension of the first asset only, then breaks. With no assets, ext stays
        // empty and the file gets the bare name. Example: first asset "/x/voice.wav" and name
        // "take1" give "take1.wav" in the export folder.
        for (HAEAsset a : editor.getTimeLine().getAllAssets()) {
            ext = FileUtil.getFileExtensionName(a.getPath());
            break;
        }
        File dir = exportDir();
        // Creates any missing folders in the path before it is handed to the engine.
        dir.mkdirs();
        exportPath = new File(dir, TextUtils.isEmpty(ext) ? name : name + "." + ext).getAbsolutePath();
        HAEAudioProperty property = new HAEAudioProperty();
        property.setExportPath(exportPath);
        property.setSampleRate(rateAdapter.getSelectedRate());
        // The flags and the running reference are set before the engine call, so callbacks and f1
        // during the export see this run.
        exporting = true;
        cancelled = false;
        running = new WeakReference<>(this);
        exportButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        statusText.setText(R.string.converting);
        // Results come back through this activity's onProgress, onSuccess, onFail and onCancel.
        editor.exportAudio(property, this);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onSuccess(String outPath) {
        exporting = false;
        // A cancelled run still ends here once the engine finishes. The file is deleted and the
        // button, disabled by cancelExport, is enabled again. Neither the host callback nor the
        // share page learns of it.
        if (cancelled) {
            new File(outPath).delete();
            exportButton.setEnabled(true);
            return;
        }
        progressBar.setVisibility(View.GONE);
        statusText.setText(outPath);
        // The host app's export callback is told the path only if one has been registered.
        AudioExportCallBack callBack = DraftManager.getInstance().getExportCallBack();
        if (callBack != null) {
            callBack.onAudioExportSuccess(outPath);
        }
        // commitAllowingStateLoss lets the share page be added even if the result arrives after
        // the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.export_share_container, AudioExportShareFragment.newInstance(outPath))
            .commitAllowingStateLoss();
    }

    @Override
    public void onFail(int errorCode) {
        exporting = false;
        exportButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        // The status shows the failure text followed by the code in parentheses, such as "(3)".
        statusText.setText(getString(R.string.export_failed) + " (" + errorCode + ")");
        AudioExportCallBack callBack = DraftManager.getInstance().getExportCallBack();
        if (callBack != null) {
            callBack.onAudioExportFailed(errorCode);
        }
    }

    @Override
    public void onCancel() {
        // Resets the screen to idle; cancelExport also uses this to reset the screen immediately.
        exporting = false;
        exportButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        statusText.setText("");
    }

    /**
     * The engine's export runs on to its end; its answer is dropped, and only then can a new export
     * start.
     */
    public void cancelExport() {
        if (exporting) {
            // onCancel re-enables the button, so the button is disabled again afterwards. It stays
            // disabled until the engine's late onSuccess re-enables it.
            cancelled = true;
            onCancel();
            exportButton.setEnabled(false);
        }
    }

    public String getExportPath() {
        return exportPath;
    }

    public void setExportName(String name) {
        nameEdit.setText(name);
    }

    /** Cancels the export of the screen that is running one (the progress dialog's cancel). */
    public static void f1() {
        // Does nothing when no screen is registered or the activity has already been collected.
        AudioExportActivity activity = running.get();
        if (activity != null) {
            activity.cancelExport();
        }
    }

    /** A picked list entry: index and its text (the file name). */
    public static void a1(AudioExportActivity activity, int index, String text) {
        // The index is ignored; only the text becomes the file name.
        activity.setExportName(text);
    }

    public static void b1(AudioExportActivity activity, HAEAudioProperty property) {
        // A null property leaves the current rate selection unchanged; otherwise its sample rate
        // is selected in the list.
        if (property != null) {
            activity.rateAdapter.select(property.getSampleRate());
        }
    }

    /** Export progress in percent. */
    public static void e1(AudioExportActivity activity, int progress) {
        activity.onProgress(progress);
    }

    public void share(String path) {
        AudioExportShareFragment.share(this, path);
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only when it still points to this screen, so a newer screen's
        // registration survives.
        if (running.get() == this) {
            running = new WeakReference<>(null);
        }
        super.onDestroy();
    }
}
