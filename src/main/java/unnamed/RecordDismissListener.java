/*
 * When its dialog is dismissed, switches RecordFragment's dialog views into an importing state.
 * Both buttons are hidden, the progress indicator is shown, and the title and message are replaced
 * with the importing strings.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;

public final class RecordDismissListener implements DialogInterface.OnDismissListener {

    public final RecordFragment fragment;

    public RecordDismissListener(RecordFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // GONE rather than INVISIBLE, so the buttons also give up their layout space.
        fragment.primaryButton.setVisibility(View.GONE);
        fragment.secondaryButton.setVisibility(View.GONE);
        fragment.progressIndicator.setVisibility(View.VISIBLE);
        fragment.dialogTitle.setText(fragment.getString(R.string.importing_title));
        fragment.dialogMessage.setText(fragment.getString(R.string.import_copying_message));
    }
}
