/*
 * A Runnable whose caseId picks the work. Cases 0 and 1 show an import error or a missing-file
 * error on the import task's presenter view, when a view is attached. Any other caseId reloads the
 * records and the active record from the local repository and posts them to the UI thread through
 * ListUpdateRunnable.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.List;

import unnamed.ListUpdateRunnable;

public final class PresenterTask implements Runnable {
  public final int caseId;
  public final Object target;

  public PresenterTask(Object obj, int i) {
    this.caseId = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.caseId) {
      case 0:
        Contract.View view = ((ImportRecordTask) this.target).presenter.view;
        if (view != null) {
          view.showError(R.string.error_on_import);
        }
        return;
      case 1:
        Contract.View view2 = ((ImportRecordTask) this.target).presenter.view;
        if (view2 != null) {
          view2.showError(R.string.err_no_such_file);
        }
        return;
      default:
        ChooseFilePresenter chooseFilePresenter2 = (ChooseFilePresenter) this.target;
        // The saved order is read once and used for both the query and the UI update, so the two
        // always agree.
        int recordsOrder = chooseFilePresenter2.prefs.getRecordsOrder();
        List<Record> records =
            chooseFilePresenter2.localRepository.getRecords(0, recordsOrder);
        long activeRecord = chooseFilePresenter2.prefs.getActiveRecord();
        // The presenter's activeRecord is set before the update is posted, so the presenter and
        // the runnable hold the same record.
        chooseFilePresenter2.activeRecord =
            chooseFilePresenter2.localRepository.getRecord((int) activeRecord);
        // The repository reads run on the calling thread; only the list update moves to the UI
        // thread.
        AndroidUtils.runOnUIThread(
            new ListUpdateRunnable(
                chooseFilePresenter2,
                records,
                recordsOrder,
                chooseFilePresenter2.activeRecord,
                0));
        return;
    }
  }
}
