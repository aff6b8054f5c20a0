// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Activity;
import android.view.View;

public class DialogHandler$SmsLaterClickListener implements View.OnClickListener {
    private final DialogHandler.SMSCallback cb;

    public DialogHandler$SmsLaterClickListener(Activity a, DialogHandler.SMSCallback cb) { this.cb = cb; }

    @Override
    public void onClick(View v) {
        if (DialogHandler.smsEditText != null) DialogHandler.savedText = String.valueOf(DialogHandler.smsEditText.getText());
        if (cb != null) cb.onDismiss();
    }
}
