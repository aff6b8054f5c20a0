/*
 * Handles the confirm tap of a name-entry dialog. It keeps the text field, the dialog and the
 * callback, so the text is read at the moment of the tap rather than when the listener is built.
 * Both switch branches do the same thing, so kind has no effect.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

// Forwards the typed name to the callback and dismisses the dialog.
public final class SetNameClickListener implements View.OnClickListener {
    public final AndroidUtils.OnSetNameClickListener listener;
    public final EditText input;
    public final AlertDialog dialog;
    public final int kind;

    public SetNameClickListener(AndroidUtils.OnSetNameClickListener listener, EditText input, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The callback runs before dismiss, so it sees the text while the dialog is still
                // showing. The text is passed as typed, with no trimming, and may be empty.
                listener.onSetName(input.getText().toString());
                dialog.dismiss();
                break;

            default:
                listener.onSetName(input.getText().toString());
                dialog.dismiss();
        }
    }
}
