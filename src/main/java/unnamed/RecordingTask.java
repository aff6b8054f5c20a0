/*
 * Runs one of several presenter steps, chosen by step: showing errors or hiding progress on the
 * view, rewriting every stored and trashed record with audio info read again from its file,
 * loading the active record, and starting waveform decoding. The presenter is shared state and its
 * view may be null, so each step that touches the view checks it first. Step 2 posts further work
 * to the UI thread, including a new RecordingTask with step 9 when no record is found.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.recording.PresenterRunnable;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.io.File;
import java.util.List;

public final class RecordingTask implements Runnable
{
    public final int step;
    public final RecordingPresenter presenter;

    public RecordingTask(RecordingPresenter presenter, int step) {
        this.step = step;
        this.presenter = presenter;
    }

    @Override
    public final void run() {

        int step = this.step;
        RecordingPresenter presenter = this.presenter;
        switch (step) {
            // Steps 0, 5, 6 and 8 all show the same rename-failed error; step 4 shows a
            // file-exists error instead.
            case 0:
                Contract.View currentActiveView = presenter.view;
                if (currentActiveView != null) {
                    currentActiveView.showError(R.string.error_rename_failed);
                    return;
                }
                return;
            // Rewrites each record so its name loses its file extension and its format, size,
            // sample rate, channel count and bitrate come from reading the file at its path; every
            // other field is copied from the stored record.
            case 1:
                LocalRepository repo = presenter.localRepository;
                List<Integer> allItemsIds = repo.getAllItemsIds();
                for (int i = 0; i < allItemsIds.size(); i++) {
                    // Null ids, and ids whose record no longer exists, are skipped.
                    if (allItemsIds.get(i) != null) {
                        Record item = repo.getRecord(allItemsIds.get(i));
                        if (item != null) {
                            RecordInfo info = AudioDecoder.readRecordInfo(new File(item.getPath()));
                            repo.updateRecord(new Record(item.getId(), FileUtil.removeFileExtension(item.getName()), item.getDuration(), item.getCreated(), item.getAdded(), item.getRemoved(), item.getPath(), info.format, info.size, info.sampleRate, info.channelCount, info.bitrate, item.isBookmarked(), item.isWaveformProcessed(), item.getAmps()));
                        }
                    }
                }
                // Trashed records go through the same rewrite, using the trash-specific getter and
                // updater.
                List<Integer> trashRecordsIds = repo.getTrashRecordsIds();
                for (int i2 = 0; i2 < trashRecordsIds.size(); i2++) {
                    if (trashRecordsIds.get(i2) != null) {
                        Record trashRecord = repo.getTrashRecord(trashRecordsIds.get(i2));
                        if (trashRecord != null) {
                            RecordInfo info2 = AudioDecoder.readRecordInfo(new File(trashRecord.getPath()));
                            repo.updateTrashRecord(new Record(trashRecord.getId(), FileUtil.removeFileExtension(trashRecord.getName()), trashRecord.getDuration(), trashRecord.getCreated(), trashRecord.getAdded(), trashRecord.getRemoved(), trashRecord.getPath(), info2.format, info2.size, info2.sampleRate, info2.channelCount, info2.bitrate, trashRecord.isBookmarked(), trashRecord.isWaveformProcessed(), trashRecord.getAmps()));
                        }
                    }
                }
                // The migration flag is set only after both loops finish without throwing.
                presenter.prefs.migrateDb3Finished();
                return;
            // Loads the record whose id is stored as active and caches it on the presenter; a
            // missing record is stored as null.
            case 2:
                int activeRecord = (int) presenter.prefs.getActiveRecord();
                Record item2 = presenter.localRepository.getRecord(activeRecord);
                presenter.record = item2;
                if (item2 != null) {
                    presenter.duration = item2.getDuration();
                    // A found record goes to a PresenterRunnable with code 5 on the UI thread.
                    // With no record, step 9 is posted; it matches no case, so it runs the default
                    // branch, which clears the view.
                    AndroidUtils.runOnUIThread(new PresenterRunnable(presenter, item2, 5));
                    return;
                }
                AndroidUtils.runOnUIThread(new RecordingTask(presenter, 9));
                return;
            case 3:
                int activeRecord2 = (int) presenter.prefs.getActiveRecord();
                Record item3 = presenter.localRepository.getRecord(activeRecord2);
                // Decoding is requested only when a view exists, the record exists, its waveform
                // is not yet processed and its duration divided by 1000 stays below 7200000.
                if (presenter.view == null || item3 == null || item3.getDuration() / 1000 >= 7200000 || item3.isWaveformProcessed()) {
                    return;
                }
                presenter.view.decodeRecord(item3.getId());
                return;
            case 4:
                Contract.View currentActiveView2 = presenter.view;
                if (currentActiveView2 != null) {
                    currentActiveView2.showError(R.string.error_file_exists);
                    return;
                }
                return;
            case 5:
                Contract.View currentActiveView3 = presenter.view;
                if (currentActiveView3 != null) {
                    currentActiveView3.showError(R.string.error_rename_failed);
                    return;
                }
                return;
            case 6:
                Contract.View currentActiveView4 = presenter.view;
                if (currentActiveView4 != null) {
                    currentActiveView4.showError(R.string.error_rename_failed);
                    return;
                }
                return;
            // Step 7 only hides progress, while the default branch also clears the waveform, name
            // and duration and hides the options menu.
            case 7:
                Contract.View currentActiveView5 = presenter.view;
                if (currentActiveView5 != null) {
                    currentActiveView5.hideProgress();
                    return;
                }
                return;
            case 8:
                Contract.View currentActiveView6 = presenter.view;
                if (currentActiveView6 != null) {
                    currentActiveView6.showError(R.string.error_rename_failed);
                    return;
                }
                return;
            default:
                // Reached by step 9 and any other unlisted value; it resets the view to an empty
                // state with a zero duration formatted by TimeUtils.
                Contract.View currentActiveView7 = presenter.view;
                if (currentActiveView7 != null) {
                    currentActiveView7.hideProgress();
                    presenter.view.showWaveForm(new int[0], 0L, 0L);
                    presenter.view.showName("");
                    presenter.view.showDuration(TimeUtils.formatDuration(0L));
                    presenter.view.hideOptionsMenu();
                    return;
                }
        }
    }
}
