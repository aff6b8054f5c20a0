package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Adapts the compat listener to the platform interface. The view and the key event are passed on.
 */
public final class UnhandledKeyEventListenerAdapter implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyEventListenerAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.listener = onUnhandledKeyEventListenerCompat;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The compat listener's answer is returned unchanged, and the platform treats true as the
        // event being handled.
        return this.listener.onUnhandledKeyEvent(view, keyEvent);
    }
}
