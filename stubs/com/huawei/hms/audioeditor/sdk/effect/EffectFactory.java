// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.effect;

import java.util.Map;

public final class EffectFactory {
    private EffectFactory() {
    }

    public static HAEEffect create(Map<String, String> options) {
        return options == null ? null : new HAEEffect(options);
    }
}
