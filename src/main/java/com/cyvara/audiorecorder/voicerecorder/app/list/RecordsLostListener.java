// Two roles: for RecordsPresenter it shows records whose files are gone; for DetailActivity it
// opens the audio editor once the interstitial step ends.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.data.database.OnRecordsLostListener;
import com.cyvara.audiorecorder.voicerecorder.ironsource.InterIronSourceListener;

import java.util.List;

/**
 * owner is typed Object because one instance serves two owners. Each callback casts it, so
 * onLostRecords needs a RecordsPresenter and onAdsClose a DetailActivity; any other type throws
 * ClassCastException.
 */
public final class RecordsLostListener implements OnRecordsLostListener, InterIronSourceListener {
    public final Object owner;

    public RecordsLostListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onLostRecords(List records) {
        RecordsContract.View view = ((RecordsPresenter) owner).view;
        // With no bound view, the lost records are dropped.
        if (view != null) view.showRecordsLostMessage(records);
    }

    @Override
    public void onAdsClose() {
        ((DetailActivity) owner).openAudioEditor();
    }
}
