// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

/** Dragging the track list pauses playback. */
public class MainRecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final EditPreviewFragment fragment;

    public MainRecyclerScrollListener(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag pauses playback. The instanceof test is also false for a null
        // activity, so a detached fragment or another host activity does nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.getActivity() instanceof AudioClipsActivity) {
            ((AudioClipsActivity) fragment.getActivity()).pausePlay();
        }
    }
}
