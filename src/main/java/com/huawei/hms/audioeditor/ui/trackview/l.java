// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;

/** Tempo tools of the app menu. */
public class l extends j {
    /**
     * Adds nothing to j. The edit model still comes through j.a.
     */
    public l(@NonNull Application application) {
        super(application);
    }
}
