// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.ui.R;

import java.util.List;

/**
 * The 3-D remix kinds. Each row shows the kind and its state: generate (0, or retry after a
 * failure 3), cancel while running (1) and use when done (2).
 */
public class RemixTypeAdapter extends RecyclerView.Adapter<RemixTypeAdapter.Holder> {
    /** What a row's action buttons do. */
    public interface RemixInterface {
        void onGenerate(RemixBean bean);

        void onUse(RemixBean bean);

        void onCancel(RemixBean bean);
    }

    /** A row was tapped. */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view, its bind-time position and its bean. The 3-D panel uses it
         * to open the explanation dialog.
         */
        void onItemClick(View view, int position, RemixBean bean);
    }

    /** Selection, type and preview events of the list. */
    public interface OnRemixTypeListener {
        void onRemixSelected(RemixBean bean);

        /**
         * The 3-D panel forwards onGenerate here and onUse to onRemixSelected.
         */
        void onRemixTypeClicked(RemixBean bean);

        void onRemixPreviewed(RemixBean bean);
    }

    private final Context context;
    /**
     * The caller's list itself, not a copy. Rows change only after a notify call, and every bind
     * rereads each bean's status.
     */
    public List<RemixBean> remixBean;
    public RemixInterface remixInterface;
    public OnItemClickListener onItemClickListener;

    public RemixTypeAdapter(Context context, List<RemixBean> beans, RemixInterface remixInterface,
        OnItemClickListener listener) {
        this.context = context;
        this.remixBean = beans;
        this.remixInterface = remixInterface;
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return remixBean == null ? 0 : remixBean.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(context);
        // Width 0 with weight 1 lets the name take all the space left over, which pushes the
        // action buttons to the row's end.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // All four buttons exist in every row; onBindViewHolder shows at most one of them, chosen
        // by status.
        TextView generate = action(row, R.id.generate, "Generate");
        TextView retry = action(row, R.id.retry, "Retry");
        TextView cancel = action(row, R.id.cancel, "Cancel");
        TextView use = action(row, R.id.use, "Use");
        return new Holder(row, name, generate, retry, cancel, use);
    }

    private TextView action(LinearLayout row, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        // Converts 8 dp to pixels, truncated: a density of 2.0 gives 16 px, and 1.5 gives 12.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // The listener is made once per holder, so it has no row of its own; each bind tags the
        // button with its current position.
        tv.setOnClickListener(new RemixActionClickListener(this));
        row.addView(tv);
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RemixBean bean = remixBean.get(position);
        int s = bean.getStatus();
        // Only while running (status 1) does the name carry the progress, so type X at 37 reads "X
        // 37%".
        holder.name.setText(bean.getRemixType() + (s == 1 ? " " + bean.getProcess() + "%" : ""));
        // Statuses 0 to 3 each show exactly one button; any other value shows none.
        holder.generate.setVisibility(s == 0 ? View.VISIBLE : View.GONE);
        holder.retry.setVisibility(s == 3 ? View.VISIBLE : View.GONE);
        holder.cancel.setVisibility(s == 1 ? View.VISIBLE : View.GONE);
        holder.use.setVisibility(s == 2 ? View.VISIBLE : View.GONE);
        // The buttons are re-tagged on every bind because holders are recycled; otherwise a tag
        // would still point at the holder's previous row.
        for (View v : new View[] {holder.generate, holder.retry, holder.cancel, holder.use}) {
            v.setTag(position);
        }
        // A fresh listener per bind carries the current bean and replaces the one left from the
        // holder's previous row.
        holder.itemView.setOnClickListener(new RemixItemClickListener(this, position, bean));
    }

    /**
     * Holds the views built in code by onCreateViewHolder, so no inflation or id lookup is
     * involved.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView generate;
        final TextView retry;
        final TextView cancel;
        final TextView use;

        Holder(View row, TextView name, TextView generate, TextView retry, TextView cancel, TextView use) {
            super(row);
            this.name = name;
            this.generate = generate;
            this.retry = retry;
            this.cancel = cancel;
            this.use = use;
        }
    }
}
