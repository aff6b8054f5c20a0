// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class o4G extends Section {
    public String g;

    o4G(Context c) { super(c, "icon"); g = a.getString("customIconJson", null); }
}
