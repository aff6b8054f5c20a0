// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/** A tap on the empty timeline clears the selection. */
public class ChipClickListener implements View.OnClickListener {
    private final EditPreviewFragment fragment;

    public ChipClickListener(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireActivity would throw on a detached fragment, so a tap does nothing then.
        if (fragment.getActivity() != null) {
            // The view model comes from the activity scope, so the value set here is the one every
            // fragment of that activity shares.
            new ViewModelProvider(fragment.requireActivity()).get(EditorViewModel.class).setSelectedUuid("");
        }
    }
}
