// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;

/** Sound field effects (stereo image). */
public class SoundFieldViewModel extends EffectTypeViewModel {
    public SoundFieldViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String[] names() {
        // The array is built anew on each call, so a caller may change it without affecting later
        // calls. Index 0 is "None".
        return new String[] {"None", "Wide", "Surround", "Front", "Near", "Far"};
    }

    @Override
    protected int firstType() {
        // The base class takes this value through the override.
        return 200;
    }
}
