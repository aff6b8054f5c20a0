/*
 * Click listener for the recordings list. Kind 0 asks the presenter to handle the selection
 * action. Kind 1 maps the selected positions to record ids and passes them to the presenter. Any
 * other kind collects the selected files' paths and starts a download, checking storage permission
 * when a path lies in the recording folder, then clears the selection.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public final class ListClickListener implements View.OnClickListener{

    public final int kind;

    public final ListFragment fragment;

    public ListClickListener(ListFragment listMenuIntro, int mkind) {
        kind = mkind;
        fragment = listMenuIntro;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.presenter.handleSelectionAction();
                break;
            case 1: {
                // Ids follow the adapter's selected-position order; for example, positions [2, 0]
                // give the id of item 2 and then that of item 0, each boxed as Long.
                ArrayList ids = new ArrayList<>();
                List<Integer> positions = fragment.recordsAdapter.getSelectedPositions();
                for (int i = 0; i < positions.size(); i++) {
                    ids.add(Long.valueOf(fragment.recordsAdapter.getItem(positions.get(i).intValue()).id));
                }
                fragment.presenter.handleSelectedRecords(ids);
                break;
            }
            default: {
                // The fragment's shared pending list is reused: it is cleared before filling and
                // again at the end, so it is empty after each click.
                ArrayList paths = fragment.pendingDownloadPaths;
                paths.clear();
                List<Integer> positions = fragment.recordsAdapter.getSelectedPositions();
                for (int i = 0; i < positions.size(); i++) {
                    paths.add(fragment.recordsAdapter.getItem(positions.get(i).intValue()).path);
                }
                // files inside the recordings folder need an extra check before downloading
                boolean containsRecordingPath = false;
                for (int i = 0; i < paths.size(); i++) {
                    // This is a substring test, so a path counts if the recording folder's
                    // absolute path appears anywhere in it.
                    if (((String) paths.get(i)).contains(FileUtil.getRecordingDir().getAbsolutePath())) {
                        containsRecordingPath = true;
                        break;
                    }
                }
                if (!containsRecordingPath) {
                    // A copy is passed because the shared list is cleared at the end of this
                    // click.
                    DownloadService.startDownload(fragment.getContext(), new ArrayList<>(paths));
                } else if (fragment.checkStoragePermission()) {
                    DownloadService.startDownload(fragment.getContext(), new ArrayList<>(paths));
                } else {
                    // The plural form follows the file count; for example, 3 selected files
                    // selects the resource's form for 3 and inserts 3.
                    String quantityString = fragment.getResources()
                            .getQuantityString(R.plurals.storage_permission_needed_files, paths.size(), Integer.valueOf(paths.size()));
                    Toast.makeText(fragment.getContext(), quantityString, Toast.LENGTH_LONG).show();
                }
                // The selection is cleared whether the download started or the permission was
                // missing.
                fragment.clearSelection();
                paths.clear();
                break;
            }
        }
    }
}
