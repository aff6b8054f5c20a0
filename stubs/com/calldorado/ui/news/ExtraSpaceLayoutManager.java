// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ExtraSpaceLayoutManager extends LinearLayoutManager {
    public ExtraSpaceLayoutManager(Context c) { super(c); }
}
