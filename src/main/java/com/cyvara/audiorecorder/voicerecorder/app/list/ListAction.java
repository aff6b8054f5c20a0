// Opens a tapped record's detail screen once the interstitial step ends: kind 2 from ListActivity,
// kind 3 from ListFragment.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.app.Activity;

import com.cyvara.audiorecorder.voicerecorder.ironsource.InterIronSourceListener;

public final class ListAction implements InterIronSourceListener {
    public final int kind;
    public final Object owner;
    public final ListItem item;

    public ListAction(int kind, Object owner, ListItem item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAdsClose() {
        // Kind 3 treats owner as a ListFragment and lets it open the detail; every other kind
        // treats owner as an Activity and starts DetailActivity directly, passing true to
        // createIntent.
        if (kind == 3) {
            ((ListFragment) owner).openDetail(item);
        } else {
            Activity activity = (Activity) owner;
            activity.startActivity(DetailActivity.createIntent(activity, item, true));
        }
    }
}
