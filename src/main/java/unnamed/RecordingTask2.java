/*
 * Runnable that serves four separate jobs: telling a WorkManager processor that work finished,
 * reporting an ad revenue event, reporting an ad request event, and deleting a recording. The kind
 * picks the job and decides how target and argument are cast. The two typed constructors fix kinds
 * 3 and 0, so their objects always match.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class RecordingTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * Any kind can be built here, and the caller must match the objects to it. Kind 1 needs a
     * MaxAdRevenueListener target with a MaxAd argument, and kind 2 needs a MaxAdRequestListener
     * with a String. Otherwise run throws ClassCastException.
     */
    public RecordingTask2(int kind, Object obj, Object obj2, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        // The local names are crossed relative to the fields: obj holds argument and obj2 holds
        // target.
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                Processor processor = (Processor) obj2;
                // flag becomes the second onExecuted argument; the Processor/WorkGenerationalId
                // constructor always leaves it false.
                processor.onExecuted((WorkGenerationalId) obj, flag);
                return;
            case 1:
                com.applovin.impl.gc.d(flag, (MaxAdRevenueListener) obj2, (MaxAd) obj);
                return;
            case 2:
                com.applovin.impl.gc.J(flag, (MaxAdRequestListener) obj2, (String) obj);
                return;
            default:
                RecordingPresenter recordingPresenter = (RecordingPresenter) obj2;
                Record record = (Record) obj;
                LocalRepository localRepository = recordingPresenter.localRepository;
                boolean deleteForever = this.flag;
                // A true flag removes the database row permanently and also deletes the audio file
                // at the record's path. A false flag only calls deleteRecord and does not touch
                // the file here.
                if (deleteForever) {
                    localRepository.deleteRecordForever(record.getId());
                    recordingPresenter.fileRepository.deleteRecordFile(record.getPath());
                } else {
                    localRepository.deleteRecord(record.getId());
                }
                // On either delete path, -1 is written as the active record, so the preference no
                // longer names the removed record.
                recordingPresenter.prefs.setActiveRecord(-1L);
                // The follow-up view action is posted to the UI thread and carries the same flag
                // that chose the delete path.
                AndroidUtils.runOnUiThread(new ViewActionRunnable(2, recordingPresenter, deleteForever));
                return;
        }
    }

    public RecordingTask2(RecordingPresenter recordingPresenter, boolean flag, Record record) {
        this.kind = 3;
        this.target = recordingPresenter;
        this.flag = flag;
        this.argument = record;
    }

    public RecordingTask2(Processor processor, WorkGenerationalId workGenerationalId) {
        this.kind = 0;
        this.target = processor;
        this.argument = workGenerationalId;
        this.flag = false;
    }
}
