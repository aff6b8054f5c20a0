// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.secure.android.common.intent;

import android.os.Bundle;

/** Null-safe reads from a Bundle; a(key) = getInt, b(key) = getString. */
public class SafeBundle {
    private final Bundle bundle;

    public SafeBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getInt(String key) {
        try {
            return bundle.getInt(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int a(String key) {
        return getInt(key);
    }

    public String b(String key) {
        return getString(key);
    }
}
