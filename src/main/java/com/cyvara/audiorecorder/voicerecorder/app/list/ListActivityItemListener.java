/*
 * Connects RecordsAdapter row events to a ListActivity. A row tap logs the FILE_SELECT_ITEM
 * tracking event, then hands the activity's AdManager and a ListAction of kind 2 to
 * IronSourceHelper.showAds under the ListAct/SelectItem placement. The options opener shows a
 * BottomSheetListFragment for the tapped row.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.core.adslib.sdk.AdManager;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;

public final class ListActivityItemListener implements RecordsAdapter.ItemClickListener, RecordsAdapter.OnOpenBottomListener {
    public final ListActivity activity;

    public ListActivityItemListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ListItem record) {
        int LOAD_RECORDS_ID = ListActivity.DEFAULT_VALUE;
        FirebaseTracking.logEvent(activity, "FILE_SELECT_ITEM");
        AdManager adManager = activity.adManager;
        ListAction action = new ListAction(2, activity, record);
        IronSourceHelper.Companion.showAds(activity, adManager, "ListAct", "SelectItem", action);
    }

    @Override
    public final void onOpenBottom(ListItem record) {
        int LOAD_RECORDS_ID = ListActivity.DEFAULT_VALUE;
        // The sheet gets a ListActivity$2 built on this activity. MultiClickListener kind 1 casts
        // its target to that type and deletes the row through that activity's presenter.
        BottomSheetListFragment fragment = new BottomSheetListFragment(record, new ListActivity$2(activity));
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }
}
