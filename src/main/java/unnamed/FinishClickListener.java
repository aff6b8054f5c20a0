/*
 * Closes the captured activity when the view is clicked. Both variant branches read the static T
 * and call finish(), so the variant does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.calldorado.blocking.BlockedNumberActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int variant;
    public final BlockedNumberActivity activity;

    public FinishClickListener(BlockedNumberActivity blockedNumberActivity, int variant) {
        this.variant = variant;
        this.activity = blockedNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.variant != 0) {
            int i = BlockedNumberActivity.T;
            this.activity.finish();
            return;
        }
        int i = BlockedNumberActivity.T;
        this.activity.finish();
    }
}
