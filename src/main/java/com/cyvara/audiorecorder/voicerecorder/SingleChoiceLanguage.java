/*
 * Dialog fragment that lets the user pick one entry from the language list and reports the choice
 * to its host activity. onAttach requires the host to implement the nested listener.
 * onCreateDialog preselects the position stored in preferences and tracks taps in
 * selectedPosition. On OK it sends that position to the listener, and on Cancel it calls onCancel.
 * The dialog is shown and resized inside onCreateDialog, and onStart recolors both buttons after
 * the fragment has shown it.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

public class SingleChoiceLanguage extends DialogFragment {

    public SingleChoiceLanguageListener listener;
    /**
     * Index of the checked item. It is replaced by the stored preference when the dialog is built
     * and updated on every tap, so OK sends the last tap, or the stored value if there was none.
     */
    public int selectedPosition = -1;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (SingleChoiceLanguageListener) context;
        } catch (Exception e) {
            // A host that does not implement the listener fails here at attach time, before any
            // dialog is built.
            throw new ClassCastException(getActivity().toString() + " SingleChoiceListener must implemented");
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        selectedPosition = PrefsImpl.getInstance(getActivity()).getPositionLanguage();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog_Language);
        CharSequence[] items = getActivity().getResources().getStringArray(R.array.choice_language);
        builder.setTitle("Change Language")
                .setSingleChoiceItems(items, selectedPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only records the tap; nothing reaches the listener until OK is pressed.
                        selectedPosition = which;
                    }
                });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onLanguageSelected(selectedPosition);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onCancel();
            }
        });
        Dialog dialog = builder.create();
        // The dialog is shown before resizing, so the attributes copied below come from the live
        // window.
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Size the dialog relative to the screen: 5/6 of the width, 3/4 of the height
        layoutParams.width = (width / 2) + (width / 3);
        // Uses integer division: a 1080x1920 screen gives 540+360 = 900 px wide and 960+480 = 1440
        // px high.
        layoutParams.height = (height / 2) + (height / 4);

        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public final void onStart() {
        // The buttons exist only once the dialog is shown, which super.onStart does, so the
        // getButton calls must come after it.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }


    public interface SingleChoiceLanguageListener {
        void onLanguageSelected(int position);

        void onCancel();
    }
}
