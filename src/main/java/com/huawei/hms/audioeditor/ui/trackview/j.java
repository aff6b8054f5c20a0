// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Effect tools of the app menu, linked to its edit model. */
public class j extends AndroidViewModel {
    /**
     * Null until a is called. Subclasses reach it because it is protected.
     */
    protected F edit;

    public j(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the edit model for this menu and its subclasses. It is meant to be called once after
     * the model is obtained.
     */
    public void a(F edit) {
        this.edit = edit;
    }
}
