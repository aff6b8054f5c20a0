/*
 * One click listener class serves three click sites, chosen by kind. Kind 0 passes a news item's e
 * field and the adapter context to IntentUtil.f. Kind 1 forwards the item and its position to the
 * adapter's listener. Any other kind hands a ClickableEntry to its Callback. The meaning of first
 * and second changes with kind, so the constructor arguments must match the casts in onClick.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.util.IntentUtil;

public final class NewsClickListener implements View.OnClickListener {

   public final int kind;

   public final Object first;

   public final Object second;

   public NewsClickListener(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View v) {
      var kind =this.kind;
      var second = this.second;
      var first = this.first;

      switch (kind) {
         case 0:
            AdListAdapter adapter = (AdListAdapter) first;
            RecyclerView.ViewHolder holder = (AdListAdapter.NewsViewHolder) second;
            // The position is read at click time. When the holder has no position it is
            // NO_POSITION (-1), and the click is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) break;
            String url = ((NewsItemKotlin) adapter.items.get(holder.getAdapterPosition())).e;
            IntentUtil.f(adapter.context, url);
            break;
         case 1:
            AdListAdapter newsAdapter = (AdListAdapter) first;
            RecyclerView.ViewHolder itemHolder = (AdListAdapter.NewsViewHolder) second;
            // This is the same guard as in case 0; without it, the item lookup and the reported
            // position would use index -1.
            if (itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) break;
            NewsItemKotlin newsItem = (NewsItemKotlin) newsAdapter.items.get(itemHolder.getAdapterPosition());
            int adapterPosition = itemHolder.getAdapterPosition();
            newsAdapter.listener.onItemClick(newsItem, adapterPosition);
            break;
         default:
            ClickableEntry entry = (ClickableEntry) first;
            ClickableEntry.Callback callback = (ClickableEntry.Callback) second;
            int classInit = ClickableEntry.q;
            // getClass() throws NullPointerException when entry is null, before the callback ever
            // sees it.
            entry.getClass();
            callback.onEntryClicked(entry);
      }
   }
}
