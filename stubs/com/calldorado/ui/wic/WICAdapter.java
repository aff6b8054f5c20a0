// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;

/** Options list; a radio row (radio id 2000) when asked, plain text otherwise. */
public class WICAdapter extends ArrayAdapter<String> {
    public WicOptionListener optionListener;
    private final boolean plain;

    public interface WicOptionListener {
        void onOptionSelected(int position, String event);
    }

    public WICAdapter(Context c, ArrayList<String> items, boolean plain) {
        super(c, 0, items);
        this.plain = plain;
    }

    @Override
    public View getView(int pos, View convert, ViewGroup parent) {
        TextView t = new TextView(getContext());
        t.setText(getItem(pos));
        View row = t;
        if (!plain) {
            LinearLayout l = new LinearLayout(getContext());
            RadioButton r = new RadioButton(getContext());
            r.setId(2000);
            r.setClickable(false);
            l.addView(r);
            l.addView(t);
            row = l;
        }
        row.setOnClickListener(v -> {
            if (optionListener != null) optionListener.onOptionSelected(pos, getItem(pos));
        });
        return row;
    }
}
