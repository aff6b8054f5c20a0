/*
 * Bottom sheet showing one record's name and a subtitle with three options. Each tap reports the
 * record and that option's index to listener, then closes the sheet.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * listener, record and subtitle must be set before the view is created. A sheet the system
 * rebuilds with its screen has none of them and closes.
 */
public class BottomSheetItemFragment extends BottomSheetDialogFragment {
    /**
     * Caller-set callback; each option tap hands it the record and the option index.
     */
    public OnBottomItemListener listener;
    public Record record;
    public String subtitle;
    public TextView nameView;
    public TextView subtitleView;
    public TextView firstOptionView;
    public TextView secondOptionView;
    public TextView thirdOptionView;

    /**
     * Receives the selected record and an option index from 0 to 2.
     */
    public interface OnBottomItemListener {
        void onItemSelected(Record record, int i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (record == null) {
            dismiss();
            return null;
        }
        // Option indices by view: option_rename gives 0, option_share gives 1 and option_delete
        // gives 2.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_record_item, viewGroup, false);
        nameView = view.findViewById(R.id.sheet_title);
        subtitleView = view.findViewById(R.id.sheet_details);
        firstOptionView = view.findViewById(R.id.option_rename);
        secondOptionView = view.findViewById(R.id.option_share);
        thirdOptionView = view.findViewById(R.id.option_delete);
        nameView.setText(record.getName());
        // A null subtitle is shown by the TextView as empty text.
        subtitleView.setText(subtitle);
        firstOptionView.setOnClickListener(view1 -> {
            // listener is used without a null check, so it must be set whenever record is.
            listener.onItemSelected(record, 0);
            dismiss();
        });
        secondOptionView.setOnClickListener(view1 -> {
            listener.onItemSelected(record, 1);
            dismiss();
        });
        thirdOptionView.setOnClickListener(view1 -> {
            listener.onItemSelected(record, 2);
            dismiss();
        });

        return view;
    }
}
