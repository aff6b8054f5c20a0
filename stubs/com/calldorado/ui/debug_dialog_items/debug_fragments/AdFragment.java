// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.configs.Configs;

public class AdFragment extends h78 {
    public Configs f0;
    public ScrollView g0;
    public AdProfileList h0;
    public Spinner m0;
    public LinearLayout p0;
    public boolean q0;
    public final Zones i0 = new Zones();
    public final ProfileAdapter l0 = new ProfileAdapter();

    public static class Zones {
        public final java.util.List<Object> list = new java.util.ArrayList<>();

        public java.util.List<Object> a() { return list; }
    }

    /** Lists the profiles of the chosen zone. */
    public static class ProfileAdapter extends android.widget.BaseAdapter {
        AdProfileList items = new AdProfileList();

        public void d(AdProfileList l) { items = l; }

        @Override public int getCount() { return items.size(); }
        @Override public Object getItem(int p) { return items.get(p); }
        @Override public long getItemId(int p) { return p; }

        @Override
        public View getView(int p, View v, android.view.ViewGroup g) {
            android.widget.TextView t = new android.widget.TextView(g.getContext());
            t.setText(items.get(p).o);
            return t;
        }
    }

    public static void y0(AdFragment f, int i) { }

    @Override
    public void onAttach(android.content.Context c) {
        super.onAttach(c);
        f0 = com.calldorado.CalldoradoApplication.r(c).a;
    }

    @Override public String m0() { return "Ads"; }
    @Override public View n0(View view) { return view; }
    @Override public void p0(View layout) { }
    @Override public void q0() { }
    @Override public int s0() { return -1; }
}
