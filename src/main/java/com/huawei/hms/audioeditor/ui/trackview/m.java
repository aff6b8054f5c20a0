// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;

/** Option tools of the app menu. */
public class m extends j {
    /**
     * Adds nothing to j. The edit model still comes through j.a.
     */
    public m(@NonNull Application application) {
        super(application);
    }
}
