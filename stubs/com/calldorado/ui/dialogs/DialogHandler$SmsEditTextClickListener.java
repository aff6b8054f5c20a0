// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.view.View;

public class DialogHandler$SmsEditTextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        v.requestFocus();
        v.post(DialogHandler.showKeyboardRunnable);
    }
}
