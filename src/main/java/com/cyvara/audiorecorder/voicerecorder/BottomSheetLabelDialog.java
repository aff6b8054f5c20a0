/*
 * Bottom sheet that lists labels parsed from a comma-separated argument and reports label events
 * to its host. onAttach takes the host as listener when it implements ItemClick. The adapter gets
 * a wrapper that forwards each event to that host and then decides whether to close the sheet.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.app.list.LabelRecordAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomSheetLabelDialog extends BottomSheetDialogFragment {
    public LabelRecordAdapter adapter;
    public RecyclerView recyclerView;
    public ItemClick itemClickListener = null;
    public static final int DEFAULT_VALUE = 0;

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public BottomSheetLabelDialog() {
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // A host that does not implement ItemClick leaves itemClickListener null; label events
        // then only decide whether the sheet closes.
        if (context instanceof ItemClick) {
            this.itemClickListener = (ItemClick) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.layout_bottom_sheet_label, viewGroup, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.label_recycler_view);
        Bundle bundle = getArguments();
        // The arguments must hold EXTRA_LIST_LABEL. "a,b" yields two labels, and an empty string
        // yields one empty label.
        String stringExtra = bundle.getString("EXTRA_LIST_LABEL");
        List<String> newList = Arrays.asList(stringExtra.split(","));

        ItemClick listener = new ItemClick() {
            @Override
            public final void onLabelsChanged(int record, ArrayList<String> labels) {
                if (itemClickListener != null) {
                    itemClickListener.onLabelsChanged(record, labels);
                }
                if (labels.isEmpty()) {
                    dismiss();
                }
            }

            @Override
            public final void onLabelClicked(String label) {
                if (itemClickListener != null) {
                    itemClickListener.onLabelClicked(label);
                }
                // A label tap always closes the sheet, whether or not a host listener exists.
                dismiss();
            }
        };

        adapter = new LabelRecordAdapter();
        adapter.labels = new ArrayList<>();
        // The adapter gets the wrapper rather than the host, so the closing rules apply to every
        // event.
        adapter.itemClick = listener;
        recyclerView.setAdapter(adapter);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallBack(newList, adapter.labels));
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));

        adapter.labels.clear();
        // labels is the list the adapter displays; it is filled in place with the parsed labels.
        adapter.labels.addAll(newList);
    }

    public interface ItemClick {
        void onLabelsChanged(int record, ArrayList<String> labels);
        void onLabelClicked(String label);
    }
}
