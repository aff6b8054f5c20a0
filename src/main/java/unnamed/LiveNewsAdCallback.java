/*
 * Handles the result of an ad request for one live-news list row by showing or hiding that row's
 * ad container. On a fill it makes the container visible, logs a numbered loaded event through
 * StatsReceiver.q and attaches the ad view if the container is still empty. On a null result or no
 * fill it hides the container. Any exception is swallowed, leaving the container in whatever state
 * it had reached.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calldorado.ad.AdResultSet;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.news.data.NewsItemKotlin;

public final class LiveNewsAdCallback implements AdCallback2 {
    public final AdListAdapter adapter;
    public final AdListAdapter.LiveNewsViewHolder viewHolder;

    public LiveNewsAdCallback(AdListAdapter adListAdapter, AdListAdapter.LiveNewsViewHolder liveNewsViewHolder) {
        this.adapter = adListAdapter;
        this.viewHolder = liveNewsViewHolder;
    }

    @Override
    public final void onAdResult(AdResultSet adResultSet) {
        AdListAdapter adListAdapter = this.adapter;
        adListAdapter.getClass();
        AdListAdapter.LiveNewsViewHolder liveNewsViewHolder = this.viewHolder;
        try {
            if (adResultSet == null) {
                AppLogger.info("LiveNewsAdapter", "adResultSet is null..returning");
            } else if (adResultSet.c) {
                LinearLayoutCompat linearLayoutCompat = liveNewsViewHolder.container;
                int i = 0;
                linearLayoutCompat.setVisibility(View.VISIBLE);
                Context context = adListAdapter.context;
                StringBuilder sb = new StringBuilder("live_news_card_ad_loaded_list_");
                // A detached holder reports NO_POSITION (-1), so the loop does not run and the
                // event number stays 1.
                int adapterPosition = liveNewsViewHolder.getAdapterPosition();
                // Counts the ad items up to this position to number the event
                int i2 = 1;
                // Example: with "-2" items at positions 1 and 3, a row at position 4 counts both
                // and gets i2 = 3, giving live_news_card_ad_loaded_list_3.
                while (i < adapterPosition) {
                    try {
                        if (((NewsItemKotlin) adListAdapter.items.get(i)).a.equalsIgnoreCase("-2")) {
                            i2++;
                        }
                        i++;
                    } catch (Exception unused) {
                        // An out-of-range index or an item that fails the cast ends the count
                        // early, and the event is still sent with the number reached so far.
                        break;
                    }
                }
                sb.append(i2);
                StatsReceiver.q(context, sb.toString(), (String) null);
                // Adding only to an empty container keeps a rebound holder from receiving a second
                // ad view.
                if (linearLayoutCompat.getChildCount() == 0) {
                    linearLayoutCompat.addView(adResultSet.b.i());
                    return;
                }
                return;
            } else {
                AppLogger.info("LiveNewsAdapter", "adResultSet does not have a fill..returning");
            }
            // Reached only for a null result or one without a fill.
            liveNewsViewHolder.container.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}
