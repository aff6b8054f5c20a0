/*
 * Runnable whose only effect when run is writing one log line under the BottomSheetFragment tag.
 */
package unnamed;

final public class BottomSheetCompleteTask implements Runnable {

    @Override
    public final void run() {
        int defaultPosition = NewsBottomSheetFragment.DEFAULT_POSITION;
        AppLogger.i("BottomSheetFragment", "onComplete: 2");
    }

}
