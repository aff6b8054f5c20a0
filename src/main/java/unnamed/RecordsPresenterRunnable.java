/*
 * Runs one RecordsPresenter task chosen by the mode given at construction. Modes 0 and 1 read from
 * LocalRepository and hand their results on through AndroidUtils.postToMain. Mode 2 posts a mode 3
 * instance, and mode 3 reads bookmarks and updates the view itself. The remaining modes only show
 * an error or hide progress, and each one first checks that the view is attached.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.List;

public final class RecordsPresenterRunnable implements Runnable {
    public final int mode;
    public final RecordsPresenter presenter;

    public RecordsPresenterRunnable(RecordsPresenter recordsPresenter, int i) {
        this.mode = i;
        this.presenter = recordsPresenter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RecordsPresenter recordsPresenter = this.presenter;
        switch (i) {
            case 0: {
                // Only the trash count is read here; a RecordsCountRunnable with mode 3 carries it
                // on.
                int trashRecordsCount = recordsPresenter.localRepository.getTrashRecordsCount();
                AndroidUtils.postToMain(new RecordsCountRunnable(recordsPresenter, trashRecordsCount, 3));
                return;
            }
            case 1: {
                Prefs prefs = recordsPresenter.prefs;
                // The same order value is used for the query and passed on with the results, so
                // they are shown in the order they were fetched in.
                int recordsOrder = prefs.getRecordsOrder();
                LocalRepository localRepository = recordsPresenter.localRepository;
                List<Record> records = localRepository.getRecords(0, recordsOrder);
                // The active record id is a long preference narrowed to int; the record found is
                // stored on the presenter as currentRecord before it is posted.
                Record record = recordsPresenter.currentRecord = localRepository.getRecord((int) prefs.getActiveRecord());
                AndroidUtils.postToMain(new RecordsLoadedRunnable(recordsPresenter, records, recordsOrder, record, 1));
                return;
            }
            case 2: {
                recordsPresenter.getClass();
                // Mode 3 performs the bookmark query itself, so posting it moves that query along
                // with the view updates.
                AndroidUtils.postToMain(new RecordsPresenterRunnable(recordsPresenter, 3));
                return;
            }
            case 3: {
                // Bookmarks are read even when no view is attached, but are used only when one is.
                List<Record> bookmarks = recordsPresenter.localRepository.getBookmarks();
                RecordsContract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showRecordList(1, Mapper.toListItems(bookmarks));
                    recordsPresenter.view.setRecordCount(bookmarks.size());
                    recordsPresenter.view.hideProgress();
                    recordsPresenter.view.notifyDataChanged();
                    // An empty list still gets a count of 0, hidden progress and a data-changed
                    // notice before the empty state is shown.
                    if (bookmarks.size() == 0) {
                        recordsPresenter.view.showEmptyState();
                    }
                }
                return;
            }
            case 4: {
                RecordsContract.View view = recordsPresenter.view;
                if (view != null) {
                    // A load failure is reported twice, once through a view callback and once as a
                    // message.
                    view.onRecordsLoadFailed();
                    recordsPresenter.view.showMessage(R.string.error_load_records);
                }
                return;
            }
            // Modes 5, 7, 8 and 9 all show error_rename_failed, while mode 6 shows
            // error_file_exists.
            case 5: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showError(R.string.error_rename_failed);
                }
                return;
            }
            case 6: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showError(R.string.error_file_exists);
                }
                return;
            }
            case 7: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showError(R.string.error_rename_failed);
                }
                return;
            }
            case 8: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showError(R.string.error_rename_failed);
                }
                return;
            }
            case 9: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.showError(R.string.error_rename_failed);
                }
                return;
            }
            // Any mode outside 0 to 9, including negative values, only hides progress.
            default: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.hideProgress();
                }
                return;
            }
        }
    }
}
