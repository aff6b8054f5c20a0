/*
 * Bottom sheet of actions for one list item. It shows the item's name and a line built from its
 * duration and creation time. Each of seven options reports the item with a fixed index to
 * listener, then closes the sheet.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvara.audiorecorder.voicerecorder.app.list.ListItem;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.FormatUtils;

public class BottomSheetListFragment extends BottomSheetDialogFragment {
    public final ListItem item;
    public final OnBottomListener listener;
    /**
     * The view fields are filled in onCreateView and stay null until then.
     */
    public TextView titleView;
    public TextView detailsView;
    public TextView option0View;
    public TextView option1View;
    public TextView option2View;
    public TextView option3View;
    public TextView option4View;
    public TextView option5View;
    public TextView option6View;

    /**
     * Receives the item and an option index from 0 to 6.
     */
    public interface OnBottomListener {
        void onOptionSelected(ListItem item, int s);
    }

    public BottomSheetListFragment(ListItem item, OnBottomListener listener) {
        this.item = item;
        this.listener = listener;
    }

    /** For the system, which rebuilds a shown sheet with its screen: without the two it closes. */
    public BottomSheetListFragment() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (item == null) {
            dismiss();
            return null;
        }
        // Option indices by view: option_rename 0, option_info 1, option_open_with 2, option_save
        // 3, option_share 4, option_delete 5, option_extra 6. The lookup order here differs from
        // the index order.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_record_options, viewGroup, false);
        titleView = view.findViewById(R.id.sheet_title);
        detailsView = view.findViewById(R.id.sheet_details);
        option0View = view.findViewById(R.id.option_rename);
        option6View = view.findViewById(R.id.option_extra);
        option2View = view.findViewById(R.id.option_open_with);
        option3View = view.findViewById(R.id.option_save);
        option4View = view.findViewById(R.id.option_share);
        option5View = view.findViewById(R.id.option_delete);
        option1View = view.findViewById(R.id.option_info);

        titleView.setText(item.name);
        String modified = TimeUtils.formatDateTime(item.created);
        // Divides duration by 1000 before formatting, so 65000 is passed as 65. The details line
        // is built from that text, the separator " - " and the formatted creation time.
        String details = FormatUtils.appendTwoStrings(
                new StringBuilder().append(TimeUtils.formatDuration(item.duration / 1000L)), " - ", modified);
        detailsView.setText(details);

        option0View.setOnClickListener(view1 -> {
            // listener is used without a null check, so it must be non-null whenever item is.
            listener.onOptionSelected(item, 0);
            dismiss();
        });
        option1View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 1);
            dismiss();
        });
        option2View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 2);
            dismiss();
        });
        option3View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 3);
            dismiss();
        });
        option4View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 4);
            dismiss();
        });
        option5View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 5);
            dismiss();
        });
        option6View.setOnClickListener(view1 -> {
            listener.onOptionSelected(item, 6);
            dismiss();
        });

        return view;
    }
}
