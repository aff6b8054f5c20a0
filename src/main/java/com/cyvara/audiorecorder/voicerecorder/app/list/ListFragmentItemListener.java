/*
 * Connects RecordsAdapter row events to a ListFragment. A tap opens the record's detail directly
 * unless the presenter says a click interstitial is due. In that case the tap goes through
 * IronSourceHelper.showAds with a ListAction of kind 3, and falls back to openDetail if that setup
 * throws. The options opener shows a BottomSheetListFragment for the row.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import androidx.fragment.app.FragmentActivity;

import com.core.adslib.sdk.AdManager;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;

public final class ListFragmentItemListener implements RecordsAdapter.ItemClickListener, RecordsAdapter.OnOpenBottomListener {
    public final ListFragment fragment;

    public ListFragmentItemListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ListItem record) {
        ListFragment listFragment = fragment;
        if (listFragment.presenter.shouldShowClickItemInter()) {
            try {
                FragmentActivity activity = listFragment.requireActivity();
                AdManager adManager = listFragment.adManager;
                ListAction action = new ListAction(3, listFragment, record);
                IronSourceHelper.Companion.showAds(activity, adManager, "ListFrm", "SelectItem", action);
            } catch (Exception e) {
                listFragment.openDetail(record);
                e.printStackTrace();
            }
            return;
        }
        listFragment.openDetail(record);
    }

    @Override
    public final void onOpenBottom(ListItem record) {
        int LOAD_RECORDS_ID = ListFragment.DEFAULT_INDEX;
        ListFragment listFragment = fragment;

        BottomSheetListFragment fragment = new BottomSheetListFragment(record, new ListFragment$2(listFragment));
        // The child fragment manager makes the sheet belong to this fragment. The ListFragment$2
        // passed in is what MultiClickListener kind 2 uses to delete the row through the
        // fragment's presenter.
        fragment.show(listFragment.getChildFragmentManager(), fragment.getTag());
    }
}
