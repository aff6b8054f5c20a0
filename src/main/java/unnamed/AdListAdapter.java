/*
 * Feeds a RecyclerView of news in which each item is drawn as a regular article, a larger first
 * article, a shimmer placeholder or an ad slot, chosen from the item's a value and its position.
 * setData sorts incoming items newest first and stores them. It then starts AdListShimmerThread to
 * splice ad-marker items into that same list, forgets which ad slots were already loaded, and
 * posts an AdViewRunnable to the main thread, delayed 600 ms on the first load and 0 ms
 * afterwards. Null or empty input fills ten placeholders instead. An ad slot starts an ad load
 * only on its first bind since the last setData, and the first article fetches its full text on
 * demand when it has none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter {
    private final int LIVE_NEWS_TEXT_SIZE = 13;
    private int CONTENT_MAX_LENGTH = 350;
    /**
     * View types are plain ints compared in both getItemViewType and onCreateViewHolder, so the
     * four values must stay distinct; any type that is not article, shimmer or first article is
     * built as an ad slot.
     */
    private int TYPE_ARTICLE = 0;
    private int TYPE_AD = 1;
    private int TYPE_SHIMMER = 2;
    private int TYPE_NEWS_ARTICLE = 3;
    public Context context;
    /**
     * Shared, mutable list: setData replaces it, populatePlaceholderData clears and refills it in
     * place, and AdListShimmerThread inserts into it, so its size can change between binds.
     */
    public List<NewsItemKotlin> items;
    public NewsItemClickListener listener;
    /**
     * False until the first non-empty setData; it decides whether the posted runnable is delayed.
     */
    public boolean initialLoaded;
    /**
     * Adapter positions for which an ad load has already started, held as boxed Integers and
     * cleared on every non-empty setData.
     */
    public ArrayList boundAdPositions;
    public RecyclerView recyclerView;
    public boolean isShowHeader;


    public interface NewsItemClickListener {
        void onItemClick(NewsItemKotlin item, int position);
    }


    public class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerFrameLayout shimmer;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView content;
        public final ShimmerFrameLayout shimmer;
        public final AppCompatImageView image;
        public final ImageView icon;
        public final TextView time;
        public final TextView source;
        public final TextView title;

        /**
         * Looks up every child view and styles it once; it reads the adapter's context field, so
         * context must be set before any holder is created.
         */
        public NewsViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.live_news_content_card_title_text);
            content = itemView.findViewById(R.id.live_news_content_text);
            image = itemView.findViewById(R.id.live_news_image);
            time = itemView.findViewById(R.id.live_news_time_text);
            source = itemView.findViewById(R.id.live_news_source_text);
            TextView call = itemView.findViewById(R.id.live_news_call_text);
            icon = itemView.findViewById(R.id.live_news_icon);

            shimmer = itemView.findViewById(R.id.live_news_shimmer_layout);

            // Colors are applied only when the holder is constructed, so a recycled holder keeps
            // the colors it was created with.
            ColorCustomization colorCustomization = CalldoradoApplication.r(context).q();

            icon.setColorFilter(colorCustomization.q(context), PorterDuff.Mode.SRC_IN);

            itemView.setBackgroundColor(colorCustomization.l());

            title.setTextColor(colorCustomization.i());
            content.setTextColor(colorCustomization.i());
            time.setTextColor(colorCustomization.i());
            source.setTextColor(colorCustomization.i());

            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, LIVE_NEWS_TEXT_SIZE);

            // Alpha 83 out of 255 makes the call label about a third as opaque as the main text
            // color.
            call.setTextColor(ColorUtils.setAlphaComponent(colorCustomization.i(), 83));
        }

    }

    public class LiveNewsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat container;

        public LiveNewsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ReadMoreSpan extends ClickableSpan {


        /**
         * A click on the read-more text is only logged; the span opens nothing itself.
         */
        @Override
        public final void onClick(View view) {
            AppLog.i("LiveNewsAdapter", "onClick: ");
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // Paints the read-more text with the same customization call used to tint the article
            // icon.
            ds.setColor(CalldoradoApplication.r(context).q().q(context));
        }
    }

    public final void setData(List<NewsItemKotlin> newList) {
        if (newList != null && !newList.isEmpty()) {
            // The first non-empty load waits 600 ms before the posted runnable runs; later loads
            // post with no delay.
            int uiPostponement = 600;
            if (initialLoaded) {
                uiPostponement = 0;
            }
            initialLoaded = true;
            AppLog.i("LiveNewsAdapter", "setData: " + uiPostponement);
            // Sorting mutates the caller's list in place, and that same list object becomes items.
            sortByTimestampDesc(newList);
            items = newList;

            // The thread inserts "-2" marker items into the list just stored, running alongside
            // this method rather than finishing before it returns.
            AdListShimmerThread adListShimmerThread = new AdListShimmerThread(this);
            adListShimmerThread.start();
            // Clearing lets every ad slot in the new list request a fresh ad on its first bind.
            boundAdPositions.clear();


            new Handler(Looper.getMainLooper()).postDelayed(new AdViewRunnable(this, 1), uiPostponement);
        } else {
            // Null or empty input shows ten shimmer rows instead of an empty list.
            populatePlaceholderData();
        }

    }

    @Override
    public final int getItemCount() {
        // Null items report zero rows, so the RecyclerView shows nothing before the first data
        // arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Marker checks come before the position check, so a placeholder or ad at position 0 keeps
        // its own type rather than the first-article layout.
        if (items.get(position).a.equalsIgnoreCase("-2")) {
            return TYPE_AD;
        }
        if (items.get(position).a.equalsIgnoreCase("-1")) {
            return TYPE_SHIMMER;
        }
        if (position == 0) {
            return TYPE_NEWS_ARTICLE;
        }
        return TYPE_ARTICLE;
    }

    /**
     * Orders items newest first by their parsed g timestamps. For example, items stamped 100 and
     * 200 compare as 200 against 100, giving a positive result, so the 200 item sorts ahead.
     */
    public static void sortByTimestampDesc(List<NewsItemKotlin> newList) {
        try {
            Collections.sort(newList, new Comparator<NewsItemKotlin>() {
                @Override
                public final int compare(NewsItemKotlin item1, NewsItemKotlin item2) {
                    try {
                        long item2Date = NewsUtils.parseTimestamp(item2.g);
                        long item1Date = NewsUtils.parseTimestamp(item1.g);
                        return Long.valueOf(item2Date).compareTo(item1Date);
                    } catch (Exception e) {
                        //Nothing happens
                    }
                    // When either timestamp fails to parse, the pair compares as -1, which places
                    // the first argument earlier whatever its date.
                    return -1;
                }
            });
        } catch (Exception e) {
            //Nothing happens
        }
    }

    /**
     * Reuses the existing list object when there is one; the ten items carry "-1", so
     * getItemViewType shows them as shimmer rows.
     */
    public final void populatePlaceholderData() {
        AppLog.i("LiveNewsAdapter", "populatePlaceholderData: ");
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        for (int i = 0; i < 10; i++) {
            items.add(new NewsItemKotlin("-1", "", "", "", "", "", "", "", "", "", null, ""));
        }
        // A full refresh is used because the list contents were replaced wholesale.
        notifyDataSetChanged();
    }

    /**
     * Cuts content to at most CONTENT_MAX_LENGTH characters, then appends an ellipsis and the
     * localized read-more label, and only the label carries the clickable span. For example, 500
     * characters of content and a 9-character label give 350 + 3 + 9 = 362 characters, with the
     * span covering 353 to 362.
     */
    public final SpannableStringBuilder buildTruncatedText(String content) {
        String addition = LocalizedStringsProvider.getLocalizedStrings(context).readMoreText;
        ReadMoreSpan clickableReadMoreSpan = new ReadMoreSpan();

        SpannableStringBuilder builder = new SpannableStringBuilder(content, 0, Math.min(content.length(), CONTENT_MAX_LENGTH))
                .append("...")
                .append(addition);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // extend the span.
        builder.setSpan(clickableReadMoreSpan, builder.length() - addition.length(), builder.length(), 33);
        return builder;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The regular and first article types share NewsViewHolder but inflate different layouts.
        if (viewType == TYPE_ARTICLE) {
            return new NewsViewHolder(FormatUtils.inflateView(parent, R.layout.live_news_list_item_content, parent, false));
        }
        if (viewType == TYPE_SHIMMER) {
            View view = FormatUtils.inflateView(parent, R.layout.ad_list_adapter_shimmer, parent, false);
            ShimmerViewHolder viewHolder = new ShimmerViewHolder(view);
            viewHolder.shimmer = view.findViewById(R.id.ad_shimmer);
            return viewHolder;
        }
        if (viewType == TYPE_NEWS_ARTICLE) {
            return new NewsViewHolder(FormatUtils.inflateView(parent, R.layout.live_news_first_item_content, parent, false));

        }

        // Every remaining view type, in practice TYPE_AD, gets the ad container layout.
        View view = FormatUtils.inflateView(parent, R.layout.adview, parent, false);
        LiveNewsViewHolder viewHolder = new LiveNewsViewHolder(view);
        LinearLayoutCompat lv = view.findViewById(R.id.ad_view_placeholder);
        viewHolder.container = lv;

        // The container's parent must be a LinearLayoutCompat or the cast fails. Its background is
        // the customization color when the application flag is set, and a fixed light color
        // otherwise.
        if (CalldoradoApplication.r(context).a.j().E()) {
            ((LinearLayoutCompat) lv.getParent()).setBackgroundColor(CalldoradoApplication.r(context).q().v(false));
        } else {
            ((LinearLayoutCompat) lv.getParent()).setBackgroundColor(Color.parseColor("#e8e8e8"));
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is swallowed, so the holder keeps whatever it showed
        // before.
        try {
            String tag = "LiveNewsAdapter";
            Context ctx = context;
            if (holder.getItemViewType() == TYPE_ARTICLE || holder.getItemViewType() == TYPE_NEWS_ARTICLE) {
                final NewsViewHolder newsHolder = (NewsViewHolder) holder;
                final TextView source = newsHolder.source;
                final TextView content = newsHolder.content;
                // Item data is read through getAdapterPosition rather than the position argument.
                // If that returns -1, items.get throws and the outer catch ends the bind.
                newsHolder.title.setText(items.get(newsHolder.getAdapterPosition()).b);
                String time = items.get(newsHolder.getAdapterPosition()).g;
                try {
                    // If parsing or formatting fails, the raw g string is shown unchanged.
                    time = NewsUtils.formatRelativeTime(NewsUtils.parseTimestamp(time), ctx);
                } catch (Exception e) {
                    // Falls back to the raw date string
                }
                newsHolder.time.setText(time);
                // For the first article, this content is replaced below by loading text or by the
                // truncated full text.
                content.setText(items.get(newsHolder.getAdapterPosition()).c);

                source.setText(items.get(newsHolder.getAdapterPosition()).k.a);
                // Kind 0 is attached to the source label and kind 1 to the whole row.
                source.setOnClickListener(new NewsClickListener(0, this, newsHolder));
                newsHolder.icon.setVisibility(View.VISIBLE);
                NewsUtils.loadImage(ctx,
                        items.get(newsHolder.getAdapterPosition()).f,
                        newsHolder.image,
                        newsHolder.shimmer,
                        items.get(newsHolder.getAdapterPosition()).l);
                newsHolder.itemView.setOnClickListener(new NewsClickListener(1, this, newsHolder));

                if (holder.getItemViewType() == TYPE_NEWS_ARTICLE) {
                    // An empty d value means the full text is not known yet, so it is requested by
                    // the item's a value while a loading label shows.
                    if (items.get(newsHolder.getAdapterPosition()).d.isEmpty()) {
                        String readButtonText = LocalizedStringsProvider.getLocalizedStrings(ctx).loadingText;
                        content.setText(readButtonText);
                        com.calldorado.receivers.chain.AZo.c(ctx, items.get(newsHolder.getAdapterPosition()).a, new com.calldorado.ui.news.h78.h78_2() {

                            @Override
                            public final void a(String fullText) {
                                AppLog.i(tag, "onContentFetched: ");
                                try {
                                    // The result is posted to the main looper before any view is
                                    // touched; this here is the anonymous callback, not the
                                    // adapter.
                                    new Handler(Looper.getMainLooper()).post(new ContentFetchedRunnable(this, newsHolder, fullText));
                                } catch (Exception e) {
                                    //Nothing happens
                                }
                            }

                            @Override
                            public final void onError() {
                                AppLog.i(tag, "onError: ");
                            }
                        });
                        // Returning early skips the truncated-text step, which has no text to work
                        // on yet.
                        return;
                    }
                    content.setText(buildTruncatedText(items.get(newsHolder.getAdapterPosition()).d));
                }
            } else if (holder.getItemViewType() == TYPE_AD) {
                final LiveNewsViewHolder viewHolder = (LiveNewsViewHolder) holder;
                ArrayList arrayList = boundAdPositions;
                // Only the first bind of a position since the last setData clears the container
                // and starts an ad load; later rebinds leave the loaded ad in place.
                if (!arrayList.contains(position)) {
                    AppLog.i(tag, "onBindViewHolder: New AD " + position);
                    viewHolder.container.removeAllViews();
                    arrayList.add(position);
                    // The loader is created only for its side effect, and LiveNewsAdCallback
                    // receives the result for this holder.
                    new com.calldorado.ad._Pb(ctx, new LiveNewsAdCallback(this, viewHolder), com.calldorado.ad._Pb.h78.NEWS_PLACEMENT, AdResultSet.LoadedFrom.LIVE_NEWS);
                }
            } else if (holder.getItemViewType() == TYPE_SHIMMER) {
                ((ShimmerViewHolder) holder).shimmer.startShimmer();
            }
        } catch (Exception ignored) {
        }
    }


}
