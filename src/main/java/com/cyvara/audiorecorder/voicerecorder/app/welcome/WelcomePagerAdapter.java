/*
 * Supplies ViewPager2 with three fixed pages, each inflated from item_pager and given a title and
 * description string by position.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;

import unnamed.FormatUtils;

public class WelcomePagerAdapter extends RecyclerView.Adapter {

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PagerItemViewHolder viewHolder = (PagerItemViewHolder) holder;

		// Positions 0, 1 and 2 pick the first, second and third strings; getItemCount returns 3,
		// so no other position is bound.
		switch (position) {

			case 2:
				viewHolder.titleText.setText(R.string.pager_item_title_third);
				viewHolder.descriptionText.setText(R.string.pager_item_description_third);
				break;

			case 1:
				viewHolder.titleText.setText(R.string.pager_item_title_second);
				viewHolder.descriptionText.setText(R.string.pager_item_description_second);
				break;

			case 0:
				viewHolder.titleText.setText(R.string.pager_item_title_first);
				viewHolder.descriptionText.setText(R.string.pager_item_description_first);
				break;

		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// All pages share one view type, so each created holder is built from the same item_pager
		// layout.
		return new PagerItemViewHolder(FormatUtils.inflateView(parent, R.layout.item_pager, parent, false));
	}

	@Override
	public final int getItemCount() {
		return 3;
	}

	/**
	 * Looks up the title and description views once when the holder is created, so binding only
	 * sets text.
	 */
	public static class PagerItemViewHolder extends RecyclerView.ViewHolder {
		public final View itemView;
		public final TextView titleText;
		public final TextView descriptionText;

		public PagerItemViewHolder(View inflatedItemLayout) {
			super(inflatedItemLayout);
			itemView = inflatedItemLayout;
			titleText = inflatedItemLayout.findViewById(R.id.pager_title);
			descriptionText = inflatedItemLayout.findViewById(R.id.pager_description);
		}
	}

}
