package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.ue;

/**
 * target's type depends on kind: a Uri for 0, a Runnable for 1, and a ue otherwise. The dialog and
 * the button index are forwarded unchanged.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object target;

    public DialogClickListener(Object object,int cpar1) {
        kind = cpar1;
        target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                com.applovin.impl.h4.c((Uri) target,dialogInterface,i);
                break;
            case 1:
                com.applovin.impl.kb.e((Runnable) target,dialogInterface,i);
                break;
            default:
                ue.e((ue) target,dialogInterface,i);
                break;
        }
    }
}
