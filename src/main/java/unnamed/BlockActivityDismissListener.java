/*
 * Dismiss listener that calls c1() on the stored BlockActivity once the dialog it is attached to
 * is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.calldorado.blocking.BlockActivity;

public final class BlockActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final BlockActivity activity;

    public BlockActivityDismissListener(BlockActivity blockActivity, int mode) {
        this.mode = mode;
        this.activity = blockActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        BlockActivity blockActivity = this.activity;

        // Both branches make the same call, so the mode passed to the constructor does not change
        // behavior.
        switch (mode) {
            case 0: {
                int flag = BlockActivity.a0;
                blockActivity.c1();
                return;
            }
            default: {
                int flag = BlockActivity.a0;
                blockActivity.c1();
                return;
            }
        }
    }
}
