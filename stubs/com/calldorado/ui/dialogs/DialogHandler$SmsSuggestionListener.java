// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Activity;
import com.calldorado.ui.wic.WICAdapter;

/** A picked suggestion goes into the text box and is sent. */
public class DialogHandler$SmsSuggestionListener implements WICAdapter.WicOptionListener {
    private final DialogHandler.SMSCallback cb;

    public DialogHandler$SmsSuggestionListener(Activity a, DialogHandler.SMSCallback cb) { this.cb = cb; }

    @Override
    public void onOptionSelected(int position, String text) {
        DialogHandler.savedText = text;
        if (DialogHandler.smsEditText != null) DialogHandler.smsEditText.setText(text);
        if (cb != null) cb.onSend(text);
    }
}
