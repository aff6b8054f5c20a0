// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.p;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.ui.trackview.j;

/** Fade tools of the app menu. */
public class h extends j {
    /**
     * Hands the application to j's constructor and adds no members of its own.
     */
    public h(@NonNull Application application) {
        super(application);
    }
}
