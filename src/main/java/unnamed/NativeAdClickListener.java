/*
 * Click listener that forwards its native ad and the clicked view to NativeAd.e or NativeAd.d.
 */
package unnamed;

import android.view.View;

import com.vungle.ads.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {
    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdClickListener(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 selects e; every other kind selects d.
        switch (this.kind) {
            case 0:
                NativeAd.e(this.nativeAd, view);
                return;
            default:
                NativeAd.d(this.nativeAd, view);
                return;
        }
    }
}
