/*
 * Dialog fragment that lets the user pick a record sort order and reports it to the host activity.
 * onAttach binds the host as the listener. onCreateDialog preselects the order saved in
 * preferences and updates selectedOrder on each tap. On OK it passes that order to onSortSelected,
 * and on Cancel it calls onCancel. onStart colors both buttons red.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

public class SingleChoiceSort extends DialogFragment {

    public SingleChoiceListener listener;
    /**
     * Index into the sort options array. OK sends the last tapped index, or the stored order if
     * nothing was tapped.
     */
    public int selectedOrder = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (SingleChoiceListener) context;
        } catch (Exception e) {
            // A host that lacks the listener fails at attach time, before the dialog is created.
            throw new ClassCastException(getActivity().toString() + " SingleChoiceListener must implemented");
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Preselect the saved sort order
        int order = PrefsImpl.getInstance(getActivity()).getRecordsOrder();
        Log.d("orderRadio", order + "");
        // The stored order doubles as the checked item index, so its values must line up with the
        // order of the sort options array.
        selectedOrder = order;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppDialog_Sort);
        CharSequence[] items = getActivity().getResources().getStringArray(R.array.sort_options);
        builder.setTitle("Sort")
                .setSingleChoiceItems(items, selectedOrder, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedOrder = which;
                                Log.d("positionInDiaLog", selectedOrder + "");
                            }
                        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.onSortSelected(selectedOrder);
                    }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.onCancel();
                    }
        });
        // Unlike the language dialog, this one keeps its default size and is shown by the fragment
        // itself.
        return builder.create();
    }

    @Override
    public final void onStart() {
        // getButton only returns the buttons after super.onStart has shown the dialog.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }

    public interface SingleChoiceListener {
        void onSortSelected(int position);
        void onCancel();
    }
}
