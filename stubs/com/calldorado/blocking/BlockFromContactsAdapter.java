// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.content.Context;
import android.widget.CheckBox;

public class BlockFromContactsAdapter {
    public Context j;
    public BlockDbHandler m;

    public static class ViewHolder {
        public CheckBox f;
    }
}
