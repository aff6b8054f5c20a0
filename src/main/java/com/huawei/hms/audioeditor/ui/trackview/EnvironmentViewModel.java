// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;

/** Environment effects (rooms and places). */
public class EnvironmentViewModel extends EffectTypeViewModel {
    public EnvironmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String[] names() {
        // Same layout as the base list: index 0 is none, and the rest become 101 to 106 through
        // firstType().
        return new String[] {"None", "Room", "Hall", "Church", "Stadium", "Underwater", "Phone"};
    }

    @Override
    protected int firstType() {
        // Moves the ids into the 100s so they cannot collide with the style ids 1 to 6.
        return 100;
    }
}
