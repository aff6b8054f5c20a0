// Moves a record to the trash in the background, then removes it from the list view.
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

/**
 * Deletes the record, clears it as the active record if needed, then reports to the view.
 */
public final class DeleteRecordTask implements Runnable {
    public final RecordsPresenter presenter;
    public final long id;
    /**
     * The record that was active when the task was made. Its id decides whether deletion clears
     * the active record.
     */
    public final Record current;
    public final int kind;

    public DeleteRecordTask(RecordsPresenter presenter, long id, Record current, int kind) {
        this.presenter = presenter;
        this.id = id;
        this.current = current;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The long id is narrowed to int for the repository call.
        presenter.localRepository.deleteRecord((int) id);
        // Only when the deleted record is the active one is the presenter's current record cleared
        // and the stored active id set to -1.
        if (current != null && current.getId() == id) {
            presenter.currentRecord = null;
            presenter.prefs.setActiveRecord(-1);
        }
        // View calls run on the UI thread. The null check sits inside the posted runnable because
        // the view may detach before it runs.
        AndroidUtils.runOnUiThread(() -> {
            if (presenter.view != null) {
                presenter.view.deleteRecord(id);
                presenter.view.showMessage(com.cyvara.audiorecorder.voicerecorder.R.string.moved_to_trash);
            }
        });
    }
}
