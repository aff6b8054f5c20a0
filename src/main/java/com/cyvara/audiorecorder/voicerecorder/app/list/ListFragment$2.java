/*
 * Runs the action picked from a record's bottom sheet, using the owning ListFragment for its
 * context, its presenter and its queue of downloads that wait for storage permission.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.app.Activity;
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

    /**
     * Handles bottom-sheet choices for one record. Options are 0 rename, 1 info, 2 open with, 3
     * download, 4 share, and 5 a confirmation dialog. Any other index does nothing.
     */
    class ListFragment$2 implements BottomSheetListFragment.OnBottomListener {
        /**
         * The owning fragment: casting its context to Activity in cases 0 and 5 assumes it is
         * attached to an Activity, and case 3 writes into its pendingDownloadPaths list.
         */
        public final ListFragment fragment;
        public ListFragment$2(ListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOptionSelected(ListItem selectedRecord, int selectedOptionIndex) {
            // Reads selectedRecord.path before the switch, so a null record fails here for every
            // index, including ones that do nothing.
            Log.d("path", "" + selectedRecord.path);

            switch (selectedOptionIndex) {
                case 0:
                    AndroidUtils.showRenameDialog((Activity) fragment.getContext(),
                            selectedRecord.name,
                            new CallbackDispatcher(fragment, selectedRecord.name, selectedRecord.id, selectedRecord.format,2),
                            new NavigationClickListener(2),
                            new DismissCallback(1));
                    break;

                case 1:
                    // Copies the list item's metadata into a RecordInfo;
                    // ListFragment.showRecordInfo later turns it into an intent for
                    // ActivityInformation.
                    fragment.presenter.openRecordInfo(new RecordInfo(selectedRecord.name, selectedRecord.format, selectedRecord.duration, selectedRecord.size, selectedRecord.path, selectedRecord.created, selectedRecord.sampleRate, selectedRecord.channelCount, selectedRecord.bitrate, false));
                    break;
                case 2:
                    AndroidUtils.openRecordWith(fragment.getContext(), selectedRecord.path, selectedRecord.name, selectedRecord.format);
                    break;
                case 3:
                    String path = selectedRecord.path;
                    int requestCode = ListFragment.DEFAULT_INDEX;

                    // Only files whose path contains the app directory's absolute path need the
                    // storage check; any other path starts downloading at once.
                    if (path.contains(FileUtil.getAppDir().getAbsolutePath())) {
                        // checkStoragePermission returns false only after it has issued the
                        // request with code 407, so the else branch always has a permission answer
                        // coming.
                        if (fragment.checkStoragePermission()) {
                            DownloadService.startDownload(fragment.getContext(), path);
                            break;
                        } else {
                            // Queues the path instead of downloading;
                            // ListFragment.onRequestPermissionsResult downloads the whole queue
                            // once both permissions come back granted.
                            fragment.pendingDownloadPaths.add(path);
                            break;
                        }
                    } else {
                        DownloadService.startDownload(fragment.getContext(), path);
                        break;
                    }
                case 4:
                    AndroidUtils.shareRecord(fragment.getContext(), selectedRecord.path, selectedRecord.name);
                    break;
                case 5:
                    // The dialog uses the delete-record title and hint, with the record name
                    // filled into the hint; the outcome of the confirmation is left to
                    // MultiClickListener.
                    AndroidUtils.showConfirmDialog((Activity) fragment.getContext(), R.drawable.ic_logo,
                            fragment.getString(R.string.delete_record_dialog_title), fragment.getString(R.string.delete_record_dialog_hint, selectedRecord.name), new MultiClickListener(2, this, selectedRecord));
                    break;
            }
        }
    }
