/*
 * Click listener that closes the licenses activity it holds; both kinds behave the same.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.calldorado.ui.settings.LicensesActivity;

public final class LicensesCloseListener implements View.OnClickListener {
    public final int kind;
    public final LicensesActivity activity;

    public LicensesCloseListener(LicensesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = this.activity;
        // Kind 0 and every other value run identical bodies, so kind has no effect on the outcome.
        switch (kind) {
            case 0: {
                int ignored = LicensesActivity.S;
                // Later clicks call finish() again on the same activity instance.
                activity.finish();
                return;
            }
            default: {
                int ignored = LicensesActivity.S;
                activity.finish();
                return;
            }
        }
    }
}
