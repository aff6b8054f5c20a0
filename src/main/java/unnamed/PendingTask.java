/*
 * Defers the delivery of a list: the kind decides what type the untyped payload must be, so work
 * prepared elsewhere can be posted and finished on a later run.
 */
package unnamed;

import android.location.Address;

import java.util.List;

// Hands a list either to an address callback (first entry only) or to the bottom sheet's adapter.
public final class PendingTask implements Runnable {
    public final int kind;
    public final List items;
    public final Object payload;

    public PendingTask(List items, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 needs a GeocoderHelper.AddressCallback payload and a non-empty list, because
            // an empty list makes get(0) throw IndexOutOfBoundsException.
            case 0:
                ((GeocoderHelper.AddressCallback) payload).onAddressFound((Address) items.get(0));
                break;
            default:
                NewsBottomSheetFragment sheet = (NewsBottomSheetFragment) payload;
                int limit = NewsBottomSheetFragment.DEFAULT_POSITION;
                AppLogger.i("BottomSheetFragment", "run: " + items.size());
                // The adapter gets the whole list, and the view scrolls back to the first row so
                // the new data is shown from the top.
                sheet.adapter.setData(items);
                sheet.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
