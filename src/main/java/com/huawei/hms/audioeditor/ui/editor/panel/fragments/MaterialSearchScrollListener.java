// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.recyclerview.widget.RecyclerView;

/** Hides the keyboard when the results are scrolled. */
public class MaterialSearchScrollListener extends RecyclerView.OnScrollListener {
    private final AudioMaterialSearchPanelFragment fragment;

    public MaterialSearchScrollListener(AudioMaterialSearchPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when a drag starts, not on settling or idle. The getActivity check comes first
        // because requireActivity throws on a detached fragment.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.getActivity() != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                fragment.requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the keyboard is hidden only when a manager
            // exists. The list's window token picks the window to act on.
            if (imm != null) {
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
            }
        }
    }
}
