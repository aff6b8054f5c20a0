/*
 * Adapts a Runnable to a Choreographer frame callback: each time it is posted, the runnable runs
 * once on the next frame, and the frame time is ignored.
 */
package unnamed;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }
}
