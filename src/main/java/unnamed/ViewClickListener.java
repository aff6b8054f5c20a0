/*
 * Forwards a click to one of two static d0 methods, passing the held d0 instance and the clicked
 * view. Mode 0 calls d0.b and any other mode calls d0.a.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.d0;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final d0 handler;

    public ViewClickListener(d0 handler, int i) {
        this.mode = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        d0 handler = this.handler;
        switch (i) {
            case 0:
                d0.b(handler, view);
                return;
            default:
                d0.a(handler, view);
                return;
        }
    }
}
