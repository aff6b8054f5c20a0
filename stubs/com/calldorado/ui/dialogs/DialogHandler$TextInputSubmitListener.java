// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import unnamed.TextInputCallback;

public class DialogHandler$TextInputSubmitListener implements View.OnClickListener {
    private final Dialog d;
    private final TextInputCallback cb;
    private final EditText text;

    public DialogHandler$TextInputSubmitListener(Dialog d, TextInputCallback cb, EditText text) {
        this.d = d;
        this.cb = cb;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (cb != null) cb.onSubmit(String.valueOf(text.getText()));
        d.dismiss();
    }
}
