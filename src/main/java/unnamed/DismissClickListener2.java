/*
 * Dialog button listener that closes the dialog on any button press, whatever the which value.
 */
package unnamed;

import android.content.DialogInterface;

import com.calldorado.ui.debug_dialog_items.debug_fragments.ServerFragment;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
