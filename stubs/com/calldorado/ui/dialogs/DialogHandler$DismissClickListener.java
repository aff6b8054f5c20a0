// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public class DialogHandler$DismissClickListener implements View.OnClickListener {
    private final Dialog d;

    public DialogHandler$DismissClickListener(Dialog d) { this.d = d; }

    @Override
    public void onClick(View v) { d.dismiss(); }
}
