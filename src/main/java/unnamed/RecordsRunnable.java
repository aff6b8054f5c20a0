/*
 * Runs one of four RecordsPresenter jobs chosen by kind, with recordId reused as that job's
 * integer argument. Kinds 0 and 1 add or remove a bookmark for the record with that id. Kind 2
 * passes the integer and the stored records order to getRecords. All three hand their result to
 * the UI thread through AndroidUtils.runOnUIThread. Any other kind treats the integer as a count
 * and toggles the view's empty state.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.List;

public final class RecordsRunnable implements Runnable {
   public final int kind;

   public final int recordId;
   public final RecordsPresenter presenter;

   public RecordsRunnable(RecordsPresenter presenter, int recordId, int kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.recordId = recordId;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int recordId = this.recordId;
      RecordsPresenter presenter = this.presenter;
      LocalRepository localRepository;
      switch (kind) {
         case 1:
            localRepository = presenter.localRepository;
            Record bookmarkedRecord = localRepository.getRecord(recordId);
            if (bookmarkedRecord != null) {
               localRepository.removeFromBookmarks(bookmarkedRecord.getId());
               AndroidUtils.runOnUIThread(new RecordRunnable(presenter, bookmarkedRecord, 0));
            }
            return;
         case 0:
            localRepository = presenter.localRepository;
            Record record = localRepository.getRecord(recordId);
            // The UI update is posted only when the record exists and addToBookmarks returns true.
            // Removal in case 1 posts whenever the record exists, without checking a result.
            if (record != null && localRepository.addToBookmarks(record.getId())) {
               AndroidUtils.runOnUIThread(new RecordRunnable(presenter, record, 1));
            }
            return;
         case 2:
            int recordsOrder = presenter.prefs.getRecordsOrder();
            List<Record> records = presenter.localRepository.getRecords(recordId, recordsOrder);
            AndroidUtils.runOnUIThread(new IndexedArgRoutingRunnable(presenter, records, recordsOrder, 7));
            return;
         default:
            RecordsContract.View view = presenter.view;
            if (view != null) {
               // For example, 3 shows the non-empty state, while 0 or a negative value shows the
               // empty state. With no attached view, nothing happens.
               if (recordId > 0) {
                  view.showNonEmptyState();
                  return;
               }

               view.showEmptyState();
               return;
            }
      }
   }
}
