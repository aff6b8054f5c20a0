/*
 * After the tool popup ad closes, it opens ChooseFileActivity with the tool type as the "TYPE"
 * extra, then logs a tracking event named for that type. The ad-opened and reload callbacks do
 * nothing.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.content.Intent;

import com.core.adslib.sdk.OnAdsPopupListener;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;

class ToolAdsCloseListener implements OnAdsPopupListener {
    public final int type;
    public final RecordFragment fragment;

    public ToolAdsCloseListener(RecordFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onAdsClose() {
        Intent intent;
        intent = new Intent(fragment.getContext(), ChooseFileActivity.class);
        String[] permission = ChooseFileActivity.PERMISSIONS;
        intent.putExtra("TYPE", type);

        fragment.startActivity(intent);
        String fbLogName = null;
        // Types 0, 1, 2, 3 and 5 map to event names. Any other type, such as 4, leaves fbLogName
        // null when it is passed to logEvent.
        switch (type) {
            case 0:
                fbLogName="RECORD_EDIT";
                break;
            case 1:
                fbLogName="RECORD_VOICE_FX";
                break;
            case 2:
                fbLogName="RECORD_EFFECT";
                break;
            case 3:
                fbLogName="RECORD_EQUALIZER";
                break;
            case 5:
                fbLogName="RECORD_TRIM";
                break;
        }
        // Logging happens after startActivity, so the event is sent even while the chooser opens.
        FirebaseTracking.logEvent(fragment.getContext(),fbLogName);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onReloadPopupAds() {

    }
}
