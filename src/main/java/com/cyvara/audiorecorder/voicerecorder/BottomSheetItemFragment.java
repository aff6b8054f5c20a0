package com.cyvara.audiorecorder.voicerecorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * listener, record and subtitle must be set before the view is created, or the setup and clicks
 * hit null.
 */
public class BottomSheetItemFragment extends BottomSheetDialogFragment {
    public OnBottomItemListener listener;
    public Record record;
    public String subtitle;
    public TextView nameView;
    public TextView subtitleView;
    public TextView firstOptionView;
    public TextView secondOptionView;
    public TextView thirdOptionView;

    public interface OnBottomItemListener {
        void onItemSelected(Record record, int i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(2131558533, viewGroup, false);
        nameView = view.findViewById(2131362761);
        subtitleView = view.findViewById(2131362760);
        firstOptionView = view.findViewById(2131363669);
        secondOptionView = view.findViewById(2131363674);
        thirdOptionView = view.findViewById(2131363650);
        nameView.setText(record.getName());
        subtitleView.setText(subtitle);
        // Options report fixed indices 0, 1 and 2 to the listener, then close the sheet. The
        // callback runs before dismiss.
        firstOptionView.setOnClickListener(view1 -> {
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
