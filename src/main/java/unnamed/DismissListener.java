/*
 * Forwards a dialog dismissal to one of two static handlers, passing the stored target and the
 * dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.applovin.impl.x;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        // For kind 0 target must be a Runnable, and for any other kind an x instance; a mismatch
        // throws ClassCastException on dismiss.
        switch (kind) {
            case 0:
                com.applovin.impl.tb.b((Runnable) target, dialogInterface);
                return;
            default:
                x.c((x) target, dialogInterface);
                return;
        }
    }
}
