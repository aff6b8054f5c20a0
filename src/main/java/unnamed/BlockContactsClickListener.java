/*
 * Click listener for the block-from-contacts screen. It closes the activity unless b1() reports
 * true, in which case the screen stays open and a short busy toast is shown. Both kinds run the
 * same steps, so kind does not change the behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calldorado.blocking.BlockFromContactsActivity;

public final class BlockContactsClickListener implements View.OnClickListener {

    public final BlockFromContactsActivity activity;

    public final int kind;

    public  BlockContactsClickListener(BlockFromContactsActivity bfContact, int mKind) {
        kind = mKind;
        activity = bfContact;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // b1() is static, so its answer does not depend on this activity instance.
                if (BlockFromContactsActivity.b1()) {
                    Toast.makeText(activity, LocalizedStrings.getInstance(activity).busyMessage, Toast.LENGTH_SHORT).show();
                } else {
                    activity.finish();
                }
                break;
            default:
                if (BlockFromContactsActivity.b1()) {
                    Toast.makeText(activity, LocalizedStrings.getInstance(activity).busyMessage, Toast.LENGTH_SHORT).show();
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
