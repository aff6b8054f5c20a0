// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.ad_card;

import android.content.Context;
import android.widget.FrameLayout;
import com.calldorado.ad.AdResultSet;

public class CardAdView extends FrameLayout {
    /** Position of this card in its list. */
    public int c;
    /** Told when the card is shown (c) or hidden (a). */
    public CardListener i = new CardListener() { };

    public interface CardListener {
        default void a(int position) { }
        default void c(int position) { }
    }

    public CardAdView(Context c) { super(c); }

    /** Loads this card's ad; with no networks nothing arrives. */
    public static void d(CardAdView v) { }

    public void setAd(AdResultSet set) {
        removeAllViews();
        if (set != null && set.b()) addView(set.b.i());
    }
}
