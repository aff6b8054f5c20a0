// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A progress dialog in percent; cancelling it tells the listener. */
public class ProgressDialogFragment extends DialogFragment {
    /** The user cancelled. */
    public interface a_2 {
        void onCancel();
    }

    /**
     * May be null, in which case a cancel reaches nobody.
     */
    private a_2 listener;
    /**
     * Last value set, kept so that a dialog created later starts from it.
     */
    private int progress;

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Before the dialog exists the value is only stored and applied in onCreateDialog. ProgressBar
     * clamps to its range, so 150 shows as 100.
     */
    public void setProgress(int value) {
        progress = value;
        if (getDialog() instanceof ProgressDialog) {
            ((ProgressDialog) getDialog()).setProgress(value);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 makes the value a percent: 42 fills 42% of the bar.
        dialog.setMax(100);
        dialog.setProgress(progress);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
