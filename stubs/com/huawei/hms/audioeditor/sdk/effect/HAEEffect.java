// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.effect;

import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataEffect;
import java.util.HashMap;
import java.util.Map;

/** An effect as data: its options (kind and parameters). */
public class HAEEffect {
    private final Map<String, String> options = new HashMap<>();

    public HAEEffect(Map<String, String> options) {
        if (options != null) {
            this.options.putAll(options);
        }
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public HAEEffect copy() {
        return new HAEEffect(options);
    }

    public HAEDataEffect convertToDraft() {
        HAEDataEffect data = new HAEDataEffect();
        data.setOptions(new HashMap<>(options));
        return data;
    }

    public void loadFromDraft(HAEDataEffect data) {
        options.clear();
        if (data.getOptions() != null) {
            options.putAll(data.getOptions());
        }
    }
}
