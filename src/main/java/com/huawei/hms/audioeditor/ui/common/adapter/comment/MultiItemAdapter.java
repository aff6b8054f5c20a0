/*
 * RecyclerView adapter that places header views, then data items, then footer views in one run of
 * positions, and passes data items to an ItemViewDelegateManager. Header and footer view types are
 * the keys of their SparseArrays, and item view types come from the delegate manager.
 * onCreateViewHolder checks header keys, then footer keys, and only then treats the type as a
 * delegate key, so these key sets must not overlap. Item holders get click and long-click
 * listeners, while header and footer holders are never bound.
 */
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.List;

public class MultiItemAdapter<T> extends RecyclerView.Adapter {
    public ItemViewDelegateManager delegateManager;
    protected List<T> dataList;
    protected Context context;
    private SparseArray<View> headerViews = new SparseArray<>();
    private SparseArray<View> footerViews = new SparseArray<>();

    public MultiItemAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        delegateManager = new ItemViewDelegateManager();
    }

    public static void onItemClicked(MultiItemAdapter adapter) {
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 positions. Positions 0 and 1 are
        // headers, 2 to 6 are items and 7 is the footer.
        return dataList.size() + headerViews.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return headerViews.keyAt(position);
        } else if (position >= headerViews.size() + getRealItemCount()) {
            // With that example, position 7 gives footer index 7 - 5 - 2 = 0.
            int footPosition = position - getRealItemCount() - headerViews.size();
            return footerViews.keyAt(footPosition);
        } else {
            // Converts the position to a data index. If no delegate is registered, the item type
            // falls back to RecyclerView's default.
            position = position - headerViews.size();
            return delegateManager.getItemCount() > 0 ? delegateManager.getItemViewType(dataList.get(position), position)
                : super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RViewHolder rViewHolder = (RViewHolder) holder;
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        } else {
            // Shifted to a data index before the lookup; the holder's adapter position is passed
            // on unshifted.
            position = position - headerViews.size();
            T data = dataList.get(position);
            delegateManager.convert(rViewHolder, data, position, rViewHolder.getAdapterPosition());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RViewHolder holder;
        if (headerViews.indexOfKey(viewType) >= 0) {
            View headerView = headerViews.get(viewType);
            holder = RViewHolder.get(context, headerView);
        } else if (footerViews.indexOfKey(viewType) >= 0) {
            View footerView = footerViews.get(viewType);
            holder = RViewHolder.get(context, footerView);
        } else {
            // A type found among neither the header keys nor the footer keys is looked up as a
            // delegate key. An unknown key yields null, and reading layoutId then throws
            // NullPointerException.
            int layoutId = ((ItemViewDelegateBase) delegateManager.getDelegate(viewType)).layoutId;
            holder = RViewHolder.get(context, parent, layoutId);
            holder.getCovertView().setOnClickListener(new OnClickRepeatedListener(new ItemClickListener(this, holder)));
            holder.getCovertView()
                .setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
        return holder;
    }

    private boolean isFooterPosition(int position) {
        return position >= getRealItemCount() + headerViews.size();
    }

    public int getRealItemCount() {
        // Subtracting the header and footer counts that getItemCount added leaves dataList.size().
        return getItemCount() - headerViews.size() - footerViews.size();
    }
}
