/*
 * Click listener for a news bottom sheet. Kind 0 leaves the single-article view and shows the
 * topic chips and list again; any other kind switches the selected topic chip and reloads news for
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.news.data.TopicItemKotlin;
import com.google.android.material.chip.Chip;

public final class TopicChipClickListener implements View.OnClickListener {
    public final int kind;
    public final NewsBottomSheetFragment fragment;

    public TopicChipClickListener(NewsBottomSheetFragment newsBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = newsBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        NewsBottomSheetFragment newsBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = NewsBottomSheetFragment.DEFAULT_POSITION;
                newsBottomSheetFragment.backButton.setVisibility(View.GONE);
                newsBottomSheetFragment.newsItemLayout.setVisibility(View.GONE);
                newsBottomSheetFragment.chipScrollView.setVisibility(View.VISIBLE);
                newsBottomSheetFragment.recyclerView.setVisibility(View.VISIBLE);
                // Reset so the fragment knows the article view is no longer showing.
                newsBottomSheetFragment.showingNewsItem = false;
                return;
            default:
                int i3 = NewsBottomSheetFragment.DEFAULT_POSITION;
                newsBottomSheetFragment.getClass();
                AppLog.i("BottomSheetFragment", "On Chip clicked: ");
                int indexOfChild = newsBottomSheetFragment.chipGroup.indexOfChild(view);
                int i4 = newsBottomSheetFragment.selectedIndex;
                // Clicking the chip that is already selected just keeps it checked and changes
                // nothing else.
                if (indexOfChild == i4) {
                    ((Chip) newsBottomSheetFragment.chipGroup.getChildAt(i4)).setChecked(true);
                    return;
                }
                ((Chip) newsBottomSheetFragment.chipGroup.getChildAt(i4)).setTextColor(newsBottomSheetFragment.colorCustomization.i());
                ((Chip) newsBottomSheetFragment.chipGroup.getChildAt(indexOfChild)).setTextColor(newsBottomSheetFragment.isDarkMode ? Color.parseColor("#121212") : newsBottomSheetFragment.colorCustomization.a());
                // Passing null makes the adapter show its ten shimmer placeholders while the new
                // topic loads.
                newsBottomSheetFragment.adapter.setData(null);
                ((Chip) newsBottomSheetFragment.chipGroup.getChildAt(newsBottomSheetFragment.selectedIndex)).setChecked(false);
                // For example, with chip 2 selected and chip 5 clicked, chip 2 is recolored and
                // unchecked, chip 5 is highlighted, and selectedIndex becomes 5.
                newsBottomSheetFragment.selectedIndex = indexOfChild;
                newsBottomSheetFragment.chipGroup.post(new NewsBottomSheetFragment.ChipScrollRunnable(newsBottomSheetFragment, indexOfChild));
                Context context = newsBottomSheetFragment.context;
                // Reads topics at the updated index, so the new topic's a value is stored, as its
                // hash rather than the string.
                NewsTopicPreferences.getInstance(context).saveSelectedTopic(((TopicItemKotlin) newsBottomSheetFragment.topics.get(newsBottomSheetFragment.selectedIndex)).a.hashCode());
                // The fetch runs 100 ms later on the fragment's handler, after the placeholder and
                // scroll work posted above.
                newsBottomSheetFragment.handler.postDelayed(new NewsBottomSheetFragment.TopicFetchRunnable(newsBottomSheetFragment), 100L);
                // Logs the click with the newly selected topic's a value.
                StatsReceiver.n(context, "live_news_chip_clicked", ((TopicItemKotlin) newsBottomSheetFragment.topics.get(newsBottomSheetFragment.selectedIndex)).a);
                return;
        }
    }
}
