// Shows the empty or non-empty state for a record count (the body is RecordsRunnable's default kind).
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;

/**
 * The delegate is built once here, so every run uses the presenter, count and kind given at
 * construction.
 */
public final class RecordsCountRunnable implements Runnable {
    private final RecordsRunnable body;

    public RecordsCountRunnable(RecordsPresenter presenter, int count, int kind) {
        body = new RecordsRunnable(presenter, count, kind);
    }

    @Override
    public void run() {
        // Only forwards, so running this twice runs the delegate twice.
        body.run();
    }
}
