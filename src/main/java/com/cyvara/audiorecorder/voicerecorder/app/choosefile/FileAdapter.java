/*
 * A RecyclerView adapter for ListItem rows whose type field picks the row view: record rows
 * inflated from a layout, bold date-header TextViews, vertical filter containers or fixed-height
 * spacers. Static helpers insert date headers between rows from different days and find the last
 * spacer. Taps on record rows go through ItemClickHandler to AdapterItemClickListener. That
 * listener reads and writes selectionMode and selectedPositions here, and calls itemClickListener
 * when not in selection mode.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListItem;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.FormatUtils;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, tapping a row toggles its selection instead of opening it;
     * AdapterItemClickListener turns this off when the last selection is removed.
     */
    public boolean selectionMode = false;
    public ItemClickListener itemClickListener;
    /**
     * Backs the count, view type and binding; adapter positions index straight into it, header and
     * spacer rows included.
     */
    public List<ListItem> items = new ArrayList<>();
    public final ArrayList<ListItem> extraItems = new ArrayList<>();
    /**
     * Adapter positions of the selected rows, in tap order, with no duplicates, because a second
     * tap removes the entry.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * Changes items in place and expects them sorted by added, so that rows from one day sit next
     * to each other; each new header takes its day from the row it is placed before.
     */
    public static void insertDateHeaders(ArrayList<ListItem> items) {
        if (items.size() > 0) {
            // The first row gets a header unless a header for its day already exists anywhere in
            // the list.
            if (!hasDateHeaderFor(items.get(0).added, items))
                items.add(0, ListItem.dateHeader(items.get(0).added));

            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTimeInMillis(items.get(0).added);

            Calendar bCalendar = Calendar.getInstance();

            // items.size() is read again on each pass, so after an insert at i the next pass
            // compares the new header with the row it was placed before. E.g. sorted rows Mon,
            // Mon, Tue get a Mon header at index 0, then a Tue header at index 3.
            for (int i = 1; i < items.size(); i++) {
                aCalendar.setTimeInMillis(items.get(i-1).added);
                bCalendar.setTimeInMillis(items.get(i).added);
                if (!TimeUtils.isSameDay(aCalendar, bCalendar)) {
                    if (!hasDateHeaderFor(items.get(i).added, items))
                        items.add(i, ListItem.dateHeader(items.get(i).added));
                }
            }
        }
    }

    /**
     * Scans from the end for a header row on which TimeUtils.isSameDay holds against aMilis, using
     * default time zone calendars. It stops at the first match and returns false for an empty
     * list.
     */
    public static boolean hasDateHeaderFor(long aMilis, ArrayList<ListItem> items) {
        boolean result = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type == VIEW_TYPE_DATE_HEADER) {
                Calendar c1 = Calendar.getInstance();
                c1.setTimeInMillis(items.get(i).added);
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(aMilis);
                if (TimeUtils.isSameDay(c1, c2)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * These constants are compared with ListItem.type, both here and through getItemViewType, so
     * they must equal the values ListItem uses for each row kind.
     */
    private static final int VIEW_TYPE_ITEM = 1;

    private static final int VIEW_TYPE_FILTER = 2;

    private static final int VIEW_TYPE_DATE_HEADER = 3;

    private static final int VIEW_TYPE_VIEW_SPACER = 4;


    public FileAdapter() {

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own type, so any type other than 2, 3 or 4 gets the inflated record
        // row in onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            int positionAdapter = itemViewHolder.getAdapterPosition();
            String title = items.get(positionAdapter).name; // subject
            itemViewHolder.titleView.setText(title);
            String time = TimeUtils.formatDateTime(items.get(position).created);
            // The duration is divided by 1000 before formatting, e.g. a stored 65000 is passed as
            // 65.
            String detail = TimeUtils.formatDuration(items.get(position).duration / 1000L) + " - "
                    + time;
                itemViewHolder.detailView.setText(detail);

        } else if (viewType == VIEW_TYPE_DATE_HEADER) {
            // The header shows the row's added time, formatted by TimeUtils, and its color is set
            // again on every bind.
            UniversalViewHolder vh = (UniversalViewHolder) holder;
            ((TextView) vh.v).setText(TimeUtils.formatDateSmart(items.get(vh.getAdapterPosition()).added, vh.v.getContext()));
            ((TextView) vh.v)
                    .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_header));
        }
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Filter and spacer holders get no content in onBindViewHolder, which only handles record
        // and header types.
        if (viewType == VIEW_TYPE_FILTER) {
            LinearLayout holder = new LinearLayout(viewGroup.getContext());
            holder.setOrientation(LinearLayout.VERTICAL);
            return new UniversalViewHolder(holder);
        } else if (viewType == VIEW_TYPE_VIEW_SPACER) {
            View view = new View(viewGroup.getContext());
            // getDimension returns pixels, so the spacer is exactly default_keyline_1 pixels tall.
            final int height = (int)viewGroup.getContext().getResources().getDimension(R.dimen.default_keyline_1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            view.setLayoutParams(lp);
            return new UniversalViewHolder(view);
            }else if (viewType == VIEW_TYPE_DATE_HEADER) {
                TextView textView = new TextView(viewGroup.getContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(lp);

                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setTextColor(R.color.colorAccent);
                // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewGroup.getContext().getResources().getDimension(R.dimen.large_text));
                int padding = (int)viewGroup.getContext().getResources().getDimension(R.dimen.default_keyline_5);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                return new UniversalViewHolder(textView);
            } else {
                View viewItem = FormatUtils.inflateView(viewGroup, R.layout.recycler_view_row_items, viewGroup, false);
                // Each record row gets its own listener and ItemClickHandler, and the handler
                // reads the holder's position at click time, so clicks stay right after recycling
                // or moves.
                AdapterItemClickListener listener = new AdapterItemClickListener(this, viewItem);
                ItemViewHolder itemViewHolder = new ItemViewHolder(viewItem);
                itemViewHolder.titleView = viewItem.findViewById(R.id.tvSubject_List);
                itemViewHolder.detailView = viewItem.findViewById(R.id.tvDetail_List);
                itemViewHolder.rootView = viewItem;
                viewItem.setOnClickListener(new ItemClickHandler(itemViewHolder, listener));
                return itemViewHolder;
            }
    }

    public static class UniversalViewHolder extends RecyclerView.ViewHolder {

        public final View v;

        public UniversalViewHolder(View itemView) {
            super(itemView);
            this.v = itemView;
        }
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public TextView titleView;
        public TextView detailView;
        public View rootView;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnSearchListener {

    }

    public interface OnItemOptionListener {

    }

    public interface BtnTrashClickListener {

    }

    public interface OnMultiSelectModeListener {

    }

    public interface OnAddToBookmarkListener {

    }

    public interface OnOpenBottomListener {

    }

    public interface OnItemLongClickListener {

    }

    public interface OnNotifyRecycleView {

    }

    public interface ItemClickListener {
        /**
         * Receives the id of the record whose row was tapped outside selection mode.
         */
        void onItemIdClick(long id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns the index of the last spacer row, searching from the end, or -1 when there is none.
     */
    public int findSpacerPosition() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type == VIEW_TYPE_VIEW_SPACER) {
                return i;
            }
        }

        return -1;
    }
}
