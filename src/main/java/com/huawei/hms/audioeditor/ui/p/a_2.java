// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.p;

import androidx.navigation.fragment.FragmentNavigator;

/** Fills in a fragment destination built in code. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Sets id, label and the fragment class's fully qualified name; fragmentClass must be non-null
     * because getName is called on it.
     */
    public static void a(FragmentNavigator.Destination destination, int id, Class<?> fragmentClass, String label) {
        destination.setId(id);
        destination.setClassName(fragmentClass.getName());
        destination.setLabel(label);
    }
}
