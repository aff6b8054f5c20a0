/*
 * Serves two separate click sources. As a dialog button listener it passes the captured target and
 * the button event to one of three static handlers chosen by kind. As a view listener, built with
 * the four- or three-argument constructor, it closes its own dialog. It then either shows a
 * follow-up dialog or reports a rate result to the presenter.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.applovin.impl.ue;

public final class DialogClickListener implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * In dialog button clicks, kind also sets the target's type: a Uri for 0, a Runnable for 1 and
     * a ue for any other value.
     */
    public final int kind;

    public final Object target;

    public DialogClickListener(Object object,int cpar1) {
        kind = cpar1;
        target = object;
    }

    // Rate dialogs of DetailActivity: kind 0 dislike and 1 later (report to the presenter and close),
    // kind 2 like (close the first dialog and show the star dialog).
    public Object listener;
    public android.app.AlertDialog dialog;

    /**
     * View clicks need this constructor or the three-argument one, since the two-argument
     * constructor leaves listener and dialog null.
     */
    public DialogClickListener(Object activity, Object listener, android.app.AlertDialog dialog, int kind) {
        this(activity, kind);
        this.listener = listener;
        this.dialog = dialog;
    }

    public DialogClickListener(Object activity, android.app.AlertDialog next, android.app.AlertDialog dialog) {
        // Kind 2 makes the view click show the next dialog instead of reporting a result.
        this(activity, next, dialog, 2);
    }

    @Override
    public final void onClick(View view) {
        // This dialog is dismissed first, before the next dialog opens or the result is reported.
        dialog.dismiss();
        if (kind == 2) {
            ((android.app.AlertDialog) listener).show();
        } else {
            ((com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract.UserActionsListener) listener).onRateResult(kind == 1);
        }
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
