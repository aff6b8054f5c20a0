/*
 * Shows voice-change types as icon-and-label rows and reports icon taps to an OnItemClickListener.
 * Selection lives in each VoiceTypeBean: updateSelection marks matching types and rebinds every
 * row. onBindViewHolder then draws the checked or unchecked circle and the spoken description from
 * that flag. updateItems replaces the list contents without notifying, so a refresh must follow
 * it.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VoiceChangeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the list passed to the constructor, not a copy, so updateItems clears and refills the
     * caller's list too.
     */
    private List<VoiceTypeBean> items;
    private OnItemClickListener<VoiceTypeBean> itemClickListener;

    public VoiceChangeAdapter(Context context, VoiceTypeCommon selectedType, List<VoiceTypeBean> items, OnItemClickListener<VoiceTypeBean> itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VoiceTypeViewHolder mHolder = (VoiceTypeViewHolder) holder;
        mHolder.mCommonStyleTv.setText(items.get(position).getName());
        String clickableString = context.getResources().getString(R.string.accessibility_clickable);
        // Only unselected rows append the clickable hint; selected rows announce just the name and
        // the selected text.
        if (items.get(position).isSelected()) {
            mHolder.mLayout.setContentDescription((items.get(position).getName()) + context.getResources().getString(R.string.view_selected));
            mHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_cilcle_checked_style));
        } else {
            mHolder.mLayout.setContentDescription((items.get(position).getName()) + context.getResources().getString(R.string.view_no_selected) + clickableString);
            mHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context, R.drawable.audio_panel_list_item_cilcle_style));
        }
        mHolder.mCommonIconIv.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getIconRes()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false);
        return new VoiceTypeViewHolder(view);
    }

    public class VoiceTypeViewHolder extends RecyclerView.ViewHolder {

        TextView mCommonStyleTv;
        ImageView mCommonIconIv;
        ConstraintLayout mLayout;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);

            initEvent();
        }


        /**
         * item click function
         *
         * @param v clicked view
         */
        private void onItemClick(View v) {
            // getAdapterPosition returns -1 while the holder has no position, so both bounds are
            // checked before indexing items.
            if (null != itemClickListener && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                itemClickListener.onItemClick(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        /**
         * Forwards a click on the given holder to its item click handling.
         */
        public static void dispatchClick(VoiceTypeViewHolder holder, View view) {
            holder.onItemClick(view);
        }

        private void initEvent() {
            // Only the icon, not the label or row layout, receives clicks; taps pass through
            // OnClickRepeatedListener before reaching onItemClick.
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(v -> onItemClick(v), 500));
        }
    }

    /**
     * Does not call notifyDataSetChanged, so callers must trigger a refresh, such as
     * updateSelection, before the new rows show.
     */
    public void updateItems(List<VoiceTypeBean> mTypes) {
        // create the list if missing, then replace its contents
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(mTypes);
    }


    public void updateSelection(VoiceTypeCommon voiceTypeCommon) {
        for (int i = 0; i < items.size(); i++) {
            // Items are matched by reference equality. Each matching item becomes selected and
            // every other item is cleared, so a type absent from the list leaves no row checked.
            if (items.get(i).getVoiceType() == voiceTypeCommon) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        // Rebinding every row lets onBindViewHolder redraw both the newly selected and the
        // previously selected items.
        notifyDataSetChanged();
    }
}
