// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.content.Context;
import android.widget.BaseAdapter;
import com.calldorado.blocking.data_models.BlockObject;
import java.util.ArrayList;
import java.util.List;

public class BlockedNumbersAdapter extends BaseAdapter {
    public Context j;
    public List<BlockObject> k = new ArrayList<>(), l = new ArrayList<>();

    @Override public int getCount() { return k.size(); }
    @Override public Object getItem(int p) { return k.get(p); }
    @Override public long getItemId(int p) { return p; }

    @Override
    public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) {
        android.widget.TextView t = new android.widget.TextView(g.getContext());
        t.setText(k.get(p).prefix + k.get(p).number);
        return t;
    }
}
