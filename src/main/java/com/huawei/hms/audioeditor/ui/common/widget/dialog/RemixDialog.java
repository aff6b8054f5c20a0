// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;

/** Explains the chosen 3-D movement (circle, swing, fixed) before it is generated. */
public class RemixDialog extends DialogFragment {
    /**
     * The type starts as CIRCLE until setRemixType is called.
     */
    private HAE3DRemixSetting.RemixType remixType = HAE3DRemixSetting.RemixType.CIRCLE;

    public void setRemixType(HAE3DRemixSetting.RemixType type) {
        // On a dialog already showing, only the message is updated here; the title changes when i
        // runs on the next show.
        remixType = type;
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(message());
        }
    }

    private String message() {
        // Any type other than SWING and FIXED, CIRCLE included, gets the circle text.
        switch (remixType) {
            case SWING:
                return "The sound swings from side to side.";
            case FIXED:
                return "The sound stays at one place around you.";
            default:
                return "The sound circles around you.";
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title is the enum constant's string. The OK button has no listener, so pressing it
        // only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(String.valueOf(remixType))
            .setMessage(message()).setPositiveButton(android.R.string.ok, null).create();
        // On each show, i re-applies title and message from the current type, so a setRemixType
        // made between creation and showing is reflected.
        dialog.setOnShowListener(d -> i(this, d));
        return dialog;
    }

    /** The dialog is on screen: show the current type. */
    public static void i(RemixDialog dialog, DialogInterface shown) {
        // Anything that is not an AlertDialog is ignored.
        if (shown instanceof AlertDialog) {
            ((AlertDialog) shown).setTitle(String.valueOf(dialog.remixType));
            ((AlertDialog) shown).setMessage(dialog.message());
        }
    }
}
