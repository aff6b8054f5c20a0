/*
 * Holds an AZo and a kind, and every click dismisses that AZo. Both switch branches do the same
 * thing, so the kind value does not change what a click does.
 */
package unnamed;

import android.view.View;

import com.calldorado.blocking.AZo;

// Dismisses the dialog it was created for.
public final class DismissClickListener implements View.OnClickListener {
    public final AZo dialogHost;
    public final int kind;

    public DismissClickListener(AZo dialogHost, int kind) {
        this.kind = kind;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int i = AZo.i;
                dialogHost.dismiss();
                break;
            }
            default: {
                int i = AZo.i;
                dialogHost.dismiss();
            }
        }
    }
}
