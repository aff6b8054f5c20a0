/*
 * Runnable that shows or hides one CardAdView by mode: 0 makes it visible and then calls i.c with
 * the view's c, and any other value hides it and calls i.a with c.
 */
package unnamed

import android.view.View
import com.calldorado.ui.aftercall.ad_card.CardAdView

class CardAdViewTask(private val cardAdView: CardAdView, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                cardAdView.setVisibility(View.VISIBLE)
                cardAdView.i.c(cardAdView.c)
            }

            else -> {
                // GONE rather than INVISIBLE, so the hidden card also gives up its layout space.
                cardAdView.setVisibility(View.GONE)
                cardAdView.i.a(cardAdView.c)
            }
        }
    }
}
