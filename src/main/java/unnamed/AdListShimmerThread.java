package unnamed;

import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.util.CustomizationUtil;

/**
 * Runs off the main thread and inserts "-2" ad markers directly into adapter.items.
 */
class AdListShimmerThread extends Thread {
    public final AdListAdapter adapter;

    public AdListShimmerThread(AdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        super.run();
        try {
            int dps = CustomizationUtil.a(92, adapter.context);
            // Step = ceil(list height / dps), at least 2. Example: a height of 1000 and dps of 276 give
            // ceil(3.62) = 4, so markers go at 1, 5, 9 with three articles between them. Each
            // insertion lengthens the list, which also extends the loop bound.
            double recommendedItems = ((double) adapter.recyclerView.getMeasuredHeight() / dps);
            recommendedItems = Math.max(2, Math.ceil(recommendedItems));

            // Insert an ad placeholder about once per visible screen of items
            for (int j = 1; j <= adapter.items.size(); j = j + (int) (recommendedItems)) {
                adapter.items.add(j, new NewsItemKotlin("-2", "", "", "", "", "", "", "", "", "", new NewsSource("", ""), ""));
            }
        } catch (Exception ignored) {

        }
    }
}
