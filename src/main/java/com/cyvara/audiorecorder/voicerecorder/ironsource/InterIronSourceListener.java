/*
 * Single callback with no arguments, so the receiver learns only that the ad step is over, not how
 * it ended.
 */
package com.cyvara.audiorecorder.voicerecorder.ironsource;

// Called by IronSourceHelper.showAds when the ad step ends (closed, failed or skipped).
public interface InterIronSourceListener {
    void onAdsClose();
}
