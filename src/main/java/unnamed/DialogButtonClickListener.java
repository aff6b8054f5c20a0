/*
 * Dialog click listener that forwards the dialog and the clicked button index to a static method
 * of com.applovin.impl.kb, chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final com.applovin.impl.kb target;



    public DialogButtonClickListener(com.applovin.impl.kb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        com.applovin.impl.kb target = this.target;

        // Only kind 0 reaches c, and any other value, not just 1, goes to d.
        switch (kind) {
            case 0:
                com.applovin.impl.kb.c(target, dialogInterface, i);
                break;
            default:
                com.applovin.impl.kb.d(target, dialogInterface, i);
                break;
        }
    }
}
