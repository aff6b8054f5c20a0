// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.p;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Balance tools of the app menu. */
public class e extends AndroidViewModel {
    /**
     * Only hands the application to AndroidViewModel; it holds no state and adds no methods.
     */
    public e(@NonNull Application application) {
        super(application);
    }
}
