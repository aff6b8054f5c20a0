/*
 * Runnable that, by kind, either attaches a DfpAdListener to an AdOwnerHost's ad view or refreshes
 * an AdListAdapter; target is cast to the matching type when run.
 */
package unnamed;

import com.google.android.gms.ads.BaseAdView;

public final class AdViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdOwnerHost owner = (AdOwnerHost) target;
                BaseAdView adView = owner.adView;
                // The listener is created once and reused on later runs for the same owner.
                if (owner.adListener == null) {
                    owner.adListener = new DfpAdListener(owner);
                }
                adView.setAdListener(owner.adListener);
                return;
            // Any kind other than 0 requires target to be an AdListAdapter, else a
            // ClassCastException is thrown.
            default:
                ((AdListAdapter) target).notifyDataSetChanged();
                return;
        }
    }
}
