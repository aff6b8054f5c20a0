/*
 * Deferred layout step for NewsBottomSheetFragment. It sets the container height and the bottom
 * sheet's peek height from values captured at construction, makes the sheet hideable, and finds
 * which topic matches the fragment's current source. It then starts a TopicChipLoader to build the
 * chips. It reads and writes the fragment's fields directly, so containerLayout,
 * bottomSheetBehavior, topics and context must already be set when it runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calldorado.ui.news.data.TopicItemKotlin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSetupRunnable implements Runnable{
    public final int height;
    public final int peekHeight;
    public final NewsBottomSheetFragment fragment;

    public BottomSheetSetupRunnable(NewsBottomSheetFragment newsBottomSheetFragment, int height, int peekHeight) {
        this.fragment = newsBottomSheetFragment;
        this.height = height;
        this.peekHeight = peekHeight;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int unused = NewsBottomSheetFragment.DEFAULT_POSITION;
        this.fragment.getClass();
        AppLogger.i("BottomSheetFragment", "setupDialog 2: ");
        // The LayoutParams object is changed in place and then set again, so the view picks up the
        // new height.
        ViewGroup.LayoutParams layoutParams = this.fragment.containerLayout.getLayoutParams();
        layoutParams.height = this.height;
        this.fragment.containerLayout.setLayoutParams(layoutParams);
        ((BottomSheetBehavior) this.fragment.bottomSheetBehavior).setPeekHeight(this.peekHeight);
        ((BottomSheetBehavior) this.fragment.bottomSheetBehavior).setHideable(true);
        AppLogger.i("BottomSheetFragment", "setupUi: ");
        // The first topic whose a equals source wins; with no match or an empty list the index
        // stays 0. Example: topics with a values X, Y, Z and source Y give 1.
        int selected = 0;
        for (int index = 0; index < this.fragment.topics.size(); index++) {
            if (((TopicItemKotlin) this.fragment.topics.get(index)).a.equals(this.fragment.source)) {
                selected = index;
                break;
            }
        }
        this.fragment.selectedIndex = selected;
        AppLogger.i("BottomSheetFragment", "setupChips: " + this.fragment.topics.size());
        // selectedIndex is stored before the loader is created and started, so it is already set
        // when the loader runs.
        new NewsBottomSheetFragment.TopicChipLoader(this.fragment, (LayoutInflater) this.fragment.context.getSystemService("layout_inflater")).start();
    }
}
