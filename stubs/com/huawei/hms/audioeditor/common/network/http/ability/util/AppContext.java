// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network.http.ability.util;

import android.content.Context;
import com.huawei.hms.audioeditor.common.agc.HAEApplication;

public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return HAEApplication.getInstance().getAppContext();
    }
}
