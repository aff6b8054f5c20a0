// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Activity;
import android.view.View;

public class DialogHandler$SmsCloseClickListener implements View.OnClickListener {
    private final DialogHandler.SMSCallback cb;

    public DialogHandler$SmsCloseClickListener(Activity a, DialogHandler.SMSCallback cb) { this.cb = cb; }

    @Override
    public void onClick(View v) { if (cb != null) cb.onDismiss(); }
}
