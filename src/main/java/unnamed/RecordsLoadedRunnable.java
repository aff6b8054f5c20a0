// Shows a loaded page of records on the list view (the body is ListUpdateRunnable kind 1).
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.util.List;

public final class RecordsLoadedRunnable implements Runnable {
    private final ListUpdateRunnable body;

    public RecordsLoadedRunnable(RecordsPresenter presenter, List<Record> records, int order, Record current, int kind) {
        // All five arguments pass to the delegate unchanged and in the same order, including the
        // list and the current record as given.
        body = new ListUpdateRunnable(presenter, records, order, current, kind);
    }

    @Override
    public void run() {
        // Only forwards, so this class adds no checks of its own.
        body.run();
    }
}
