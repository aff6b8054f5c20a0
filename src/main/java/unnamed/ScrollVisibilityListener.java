/*
 * Scroll listener that feeds a coroutine channel with the view's visible rectangle in global
 * coordinates on every scroll.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public ScrollVisibilityListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // A new Rect is made per event, so values already sent are never changed by later scrolls.
        // offer does not suspend, so this UI-thread callback never waits on the consumer.
        Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        this.scope.offer(rect);
    }
}
