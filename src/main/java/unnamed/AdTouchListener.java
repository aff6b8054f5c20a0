/*
 * Touch listener that passes every touch event and its view to a static handler and returns that
 * handler's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return com.applovin.impl.w9.b(motionEvent, view);
    }
}
