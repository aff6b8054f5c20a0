// Shows a selected record on the detail view (the body is CallbackDispatcher2 opcode 7).
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

public final class PresenterRecordTask implements Runnable {
    /**
     * Built once in the constructor, so every run reuses the same dispatcher.
     */
    private final CallbackDispatcher2 body;

    public PresenterRecordTask(RecordsPresenter presenter, Record record, int opcode, RecordsContract.Callback callback) {
        // The cast to Object makes the call use the constructor overload that takes an Object
        // argument.
        body = new CallbackDispatcher2(presenter, (Object) record, opcode, callback);
    }

    @Override
    public void run() {
        // All behaviour comes from the dispatcher for this opcode; this class only adapts it to
        // Runnable.
        body.run();
    }
}
