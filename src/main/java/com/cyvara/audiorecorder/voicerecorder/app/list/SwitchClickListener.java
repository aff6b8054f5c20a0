/*
 * Handles the list and detail screens' action buttons, choosing the action by an integer kind.
 * Kind 0 deletes the current record, and kind 1 exports the selected rows by id. Kind 2 hands the
 * selected rows' files to DownloadService after a storage permission check. Any other kind deletes
 * the record shown in a DetailActivity and returns to the home screen's tab 1. Kinds 1 and 2 read
 * positions from the activity adapter's selection and map each one to its list item.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;

    public SwitchClickListener(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // index is used in two ways: kind 1 walks the selection with it, and kind 2 scans the
        // collected paths with it.
        int index = 0;
        switch (kind) {
            case 0:
                ((ListActivity) source).presenter.deleteCurrentRecord();
                return;
            case 1: {
                ListActivity activity = (ListActivity) source;
                int defaultValue = ListActivity.DEFAULT_VALUE;
                ArrayList list = new ArrayList<>();
                List<Integer> selectedPositions = activity.adapter.getSelected();
                while (true) {
                    // The cast needs getSelected to return an ArrayList.
                    ArrayList<Integer> positions = (ArrayList) selectedPositions;
                    if (index >= positions.size()) {
                        break;
                    }
                    // Each selected position is mapped through getItem to its record id, boxed as
                    // a Long for exportRecords.
                    list.add(Long.valueOf(activity.adapter.getItem(positions.get(index).intValue()).id));
                    index++;
                }
                activity.presenter.exportRecords(list);
                return;
            }
            case 2: {
                ListActivity activity = (ListActivity) source;
                ArrayList list = activity.pendingDownloads;
                // pendingDownloads is cleared first so paths from an earlier click don't mix in;
                // it is cleared again at the end.
                list.clear();
                List<Integer> selectedPositions = activity.adapter.getSelected();
                int position = 0;
                while (true) {
                    ArrayList<Integer> positions = (ArrayList) selectedPositions;
                    if (position >= positions.size()) {
                        break;
                    }
                    list.add(activity.adapter.getItem(positions.get(position).intValue()).path);
                    position++;
                }
                // Scans for the first path under the storage directory. If none matches, the whole
                // list is downloaded at once. At the first match, the permission check runs once
                // and the loop ends, so a click starts at most one download or one permission
                // request.
                while (true) {
                    if (index >= list.size()) {
                        // A copy is handed over because the list is cleared before onClick
                        // returns.
                        DownloadService.startDownload(activity.getApplicationContext(), new ArrayList<>(list));
                        break;
                    }
                    if (!((String) list.get(index)).contains(FileUtil.getStorageDir().getAbsolutePath())) {
                        index++;
                        continue;
                    }
                    // checkSelfPermission returns 0 when a permission is granted. Permission is
                    // requested, with code 407, only when both are missing, and then no download
                    // starts on this click. The toast's plural count is the number of selected
                    // files.
                    if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 407);
                        String quantityString = activity.getResources()
                                .getQuantityString(R.plurals.storage_permission_needed_files, list.size(), Integer.valueOf(list.size()));
                        Toast.makeText(activity.getApplicationContext(), quantityString, Toast.LENGTH_LONG).show();
                    } else {
                        DownloadService.startDownload(activity.getApplicationContext(), new ArrayList<>(list));
                    }
                    break;
                }
                // The selection is cleared in every case, including when only a permission request
                // was made.
                activity.clearSelection();
                list.clear();
                return;
            }
            default: {
                // The owning DetailActivity is reached through DetailActivity$7. After the delete
                // is requested, HomeActivity opens with SELECTED_TAB 1 and the detail screen
                // finishes.
                DetailActivity activity = ((DetailActivity$7) source).owner;
                activity.presenter.deleteRecord(activity.listItem.id);
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("SELECTED_TAB", 1);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
