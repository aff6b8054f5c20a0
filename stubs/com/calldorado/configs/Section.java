// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

/** A named group of settings kept in SharedPreferences. */
public class Section {
    public final SharedPreferences preferences;
    public final SharedPreferences a;

    protected Section(Context c, String name) {
        preferences = a = c.getSharedPreferences("cdo_config_" + name, 0);
    }

    public void save(String key, Object value, boolean x, boolean y) {
        SharedPreferences.Editor e = a.edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value == null) e.remove(key);
        else e.putString(key, value.toString());
        e.apply();
    }
}
