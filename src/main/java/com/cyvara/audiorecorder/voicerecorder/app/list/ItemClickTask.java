// Opens the record information screen from DetailActivity once the interstitial step ends.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.ironsource.InterIronSourceListener;

/**
 * The activity must still be usable when the callback arrives, since startActivity is called on
 * it.
 */
public final class ItemClickTask implements InterIronSourceListener {
    public final int kind;
    public final DetailActivity activity;
    public final RecordInfo info;

    public ItemClickTask(int kind, DetailActivity activity, RecordInfo info) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    /**
     * Every kind opens the information screen for info through createIntent, which adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void onAdsClose() {
        activity.startActivity(ActivityInformation.createIntent(activity, info));
    }
}
