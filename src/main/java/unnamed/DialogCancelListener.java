/*
 * Dialog cancel listener. For kind 0 it resets an ad debug fragment to the profile list of the
 * first zone in its list; for any other kind it passes the cancel to a static WebDialog method.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.facebook.internal.WebDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Typed as an interface that both owners implement, so one field can hold either; each case
     * casts it back to the type it needs.
     */
    public final View.OnCreateContextMenuListener owner;

    public final int kind;

    public DialogCancelListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.owner = onCreateContextMenuListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = owner;
        switch (i) {
            case 0:
                AdFragment adFragment = (AdFragment) onCreateContextMenuListener;
                // With an empty zone list the cancel changes nothing. Otherwise the first zone's
                // profile list is stored, handed to l0, which is then refreshed, and m0 is moved
                // to its first entry.
                if (adFragment.i0.a().size() > 0) {
                    AdProfileList adProfileList = ((AdZoneProfile) adFragment.i0.a().get(0)).adProfileList;
                    adFragment.h0 = adProfileList;
                    adFragment.l0.d(adProfileList);
                    adFragment.l0.notifyDataSetChanged();
                    adFragment.m0.setSelection(0);
                    return;
                }
                return;
            default:
                WebDialog.b((WebDialog) onCreateContextMenuListener, dialogInterface);
                return;
        }
    }
}
