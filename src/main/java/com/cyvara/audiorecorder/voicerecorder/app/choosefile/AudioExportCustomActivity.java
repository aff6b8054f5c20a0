/*
 * Extends the library's export screen by loading a small native ad into a container that the
 * inherited layout is expected to contain.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.os.Bundle;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

public class AudioExportCustomActivity extends AudioExportActivity {
    public OneNativeSmallContainer nativeAdContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This lookup only works after super.onCreate has set the content view. If the layout has
        // no view with this id it returns null.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        new AdManager(this, getLifecycle(), "").initNativeTopHome(nativeAdContainer,R.layout.ad_taichinh_native_small);
    }
}
