// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/** The editor's fragment navigator; its destinations belong to the "fragment" navigator. */
@Navigator.Name("fragment")
public class a_2 extends FragmentNavigator {
    /**
     * FragmentNavigator shows each destination fragment in the container with this id, using this
     * manager. The "fragment" name makes it replace the default fragment navigator once added to a
     * navigator provider.
     */
    public a_2(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }
}
