// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks before separating: separating uploads nothing but takes a while. */
public class SoundSeparationTipsDialog extends DialogFragment {
    /** The answer: a(confirmed, remember) or a(clicked object). */
    public interface a_2 {
        void a(Object obj);

        void a(boolean confirmed, boolean remember);
    }

    private a_2 listener;

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Either button runs its handler and the dialog then closes. The back key or an outside
        // touch calls neither button, so the listener hears nothing.
        return new AlertDialog.Builder(requireContext())
            .setMessage("Separating the sound can take a while.")
            .setPositiveButton(android.R.string.ok, (d, w) -> answer(true))
            .setNegativeButton(android.R.string.cancel, (d, w) -> answer(false))
            .create();
    }

    private void answer(boolean confirmed) {
        // A null listener drops the answer. remember is always passed as false here.
        if (listener != null) {
            listener.a(confirmed, false);
        }
    }
}
