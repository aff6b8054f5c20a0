/*
 * Turns a choice from a list item's bottom-sheet menu into an action: rename dialog, record info
 * through the presenter, export, download, details, or delete confirmation. It reads the owning
 * ListActivity's presenter and its pendingDownloads list. For downloads of files inside the app's
 * recording directory on Android below 13, it may first ask for storage permissions with request
 * code 407 and queue the path. ListActivity's permission callback then downloads that queue once
 * both grants arrive.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import unnamed.CallbackDispatcher;
import unnamed.DismissCallback;
import unnamed.NavigationClickListener;

class BottomOptionListener implements BottomSheetListFragment.OnBottomListener {

    /**
     * The activity supplies the presenter, strings, the permission request and the
     * pending-download queue used below.
     */
    private final ListActivity activity;

    public BottomOptionListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(ListItem listItem, int menuId) {

        Log.d("path", "" + listItem.path);
        // Captured once because the download branch uses it in up to three places.
        final String filepath = listItem.path;
        switch (menuId) {
            case 0:
                AndroidUtils.showRenameDialog(activity, listItem.name,
                        new CallbackDispatcher(activity, listItem.name, listItem.id, listItem.format, 1),
                        new NavigationClickListener(0), new DismissCallback(1));
                break;
            case 1:
                // Passes every metadata field of the item to the presenter, with the final flag
                // set to false.
                activity.presenter.requestInfo(new RecordInfo(listItem.name, listItem.format, listItem.duration, listItem.size,
                        listItem.path, listItem.created, listItem.sampleRate, listItem.channelCount, listItem.bitrate,
                        false));
                break;
            case 2:
                Context context1 = activity.getApplicationContext();
                AndroidUtils.exportFile(context1, listItem.path, listItem.name, listItem.format);
                break;
            case 3:
                // Only paths containing the app directory's absolute path go through the
                // permission check. Any other path is downloaded straight away.
                if (filepath.contains(FileUtil.getDirectory().getAbsolutePath())) {
                    // Check for two permissions, which exist below Android 13 only
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            && activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The request is made only when both storage permissions are denied. Code
                        // 407 routes the result to ListActivity's download-queue branch. The path
                        // waits in pendingDownloads until that branch clears it.
                        activity.requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                407
                        );
                        activity.pendingDownloads.add(filepath);
                    } else
                        DownloadService.download(activity.getApplicationContext(), filepath);
                } else
                    DownloadService.download(activity.getApplicationContext(), filepath);
                break;
            case 4:
                Context context = activity.getApplicationContext();
                AndroidUtils.showDetails(context, listItem.path, listItem.name);
                break;
            case 5:
                // The confirm message formats file_move_dir with the item's name.
                // MultiClickListener gets this listener and the item, so it can act on that record
                // once confirmed.
                AndroidUtils.showConfirmDialog(activity, R.drawable.ic_delete,
                        activity.getString(R.string.delete_record_title), activity.getString(R.string.file_move_dir, listItem.name),
                        new MultiClickListener(1, this, listItem));
                break;

        }
    }

}
