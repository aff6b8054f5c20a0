/*
 * Shows the waveform row of the editor as a single list item. That item is a TrackViewFrameLayout
 * whose children are WaveMasterTrackView instances, one per non-null asset given through
 * setAssets. Each bind matches children to assets by UUID: it removes children that match no asset
 * and creates views for assets that have no child. It then pairs children with assets by index,
 * setting asset, lane position and index, and refreshes each one. The activity is held weakly, so
 * no new views are created once it has been collected.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveMasterTrackView;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaveTrackRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Iterators over a CopyOnWriteArrayList work on a snapshot, so a setAssets call during a bind
     * does not break the iterator loop.
     */
    private CopyOnWriteArrayList<HAEAudioAsset> assets = new CopyOnWriteArrayList<>();

    private WeakReference<Activity> activityRef;

    private final EditorViewModel editor;

    private final WeakReference<EditorViewModel> editorRef;

    public WaveTrackRecyclerViewAdapter(Activity activity, EditorViewModel editor) {
        // Views are created with the activity taken from this reference at bind time.
        activityRef = new WeakReference<>(activity);
        editorRef = new WeakReference<>(editor);
        this.editor = editorRef.get();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the whole list with the given elements and redraws. An empty list makes the next
     * bind remove every child.
     */
    public void setAssets(List<HAEAudioAsset> assets) {
        this.assets.clear();
        this.assets.addAll(assets);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackViewFrameLayout parent = (TrackViewFrameLayout) holder.itemView;
        ArrayList<Integer> indexes = null;
        ArrayList<Integer> reUseIndexes = null;
        // First pass: collects the indexes of non-null assets that no child shows by UUID.
        // Example: assets A, B, C with children showing A and C give reUseIndexes [1].
        if (assets.size() > 0) {
            reUseIndexes = new ArrayList<>();
            for (int j = 0; j < assets.size(); j++) {
                HAEAsset item = assets.get(j);
                int reUsePosition = j;
                if (item == null) {
                    continue;
                }
                if (parent.getChildCount() > 0) {
                    for (int k = 0; k < parent.getChildCount(); k++) {
                        WaveMasterTrackView child = (WaveMasterTrackView) parent.getChildAt(k);
                        if (item.getUuid().equals(child.getAssetUuid())) {
                            reUsePosition = -1;
                            break;
                        } else {
                            reUsePosition = j;
                        }
                    }
                }
                if (reUsePosition >= 0 && !reUseIndexes.contains(reUsePosition)) {
                    reUseIndexes.add(reUsePosition);
                }
            }
        }
        // Second pass: collects the indexes of children whose UUID matches no non-null asset.
        // Example: children A, X, C with assets A, C give indexes [1].
        if (parent.getChildCount() > 0) {
            indexes = new ArrayList<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                WaveMasterTrackView child = (WaveMasterTrackView) parent.getChildAt(i);
                int index = i;
                Iterator<HAEAudioAsset> iterator = assets.iterator();
                while (iterator.hasNext()) {
                    HAEAsset asset = iterator.next();
                    if (asset == null) {
                        continue;
                    }

                    if (asset.getUuid().equals(child.getAssetUuid())) {
                        index = -1;
                        break;
                    }
                }
                if (index >= 0 && !indexes.contains(index)) {
                    indexes.add(index);
                }
            }
        }

        if (indexes != null && indexes.size() > 0) {
            // Removing from the last index down keeps the lower indexes valid while views are
            // removed.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (indexes.contains(i)) {
                    parent.removeView(parent.getChildAt(i));
                }
            }
        }

        if (reUseIndexes != null && reUseIndexes.size() > 0) {
            for (int k = 0; k < assets.size(); k++) {
                if (reUseIndexes.contains(k)) {
                    HAEAudioAsset asset = assets.get(k);
                    if (asset == null) {
                        continue;
                    }
                    Activity activity = activityRef.get();
                    // With the activity gone, this asset gets no view on this bind.
                    if (activity == null) {
                        continue;
                    }
                    WaveMasterTrackView view = new WaveMasterTrackView(activity, editor,
                            Color.parseColor("#ff8981F7"), Color.parseColor("#8981F7"));
                    view.setAssetUuid(asset.getUuid());
                    view.setAsset(asset);
                    view.setListener(new WaveTrackListener(this));
                    // Inserts at the asset's index, capped at the child count, so child order
                    // follows asset order.
                    parent.addView(view, Math.min(k, parent.getChildCount()));
                }
            }
        }


        // Child i is paired with asset i by position, whatever UUID the child had. Children beyond
        // the asset count, and children paired with a null asset, keep their previous data.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (i < assets.size()) {
                HAEAudioAsset asset = assets.get(i);
                if (asset == null) {
                    continue;
                }
                WaveMasterTrackView view = (WaveMasterTrackView) parent.getChildAt(i);
                view.setAssetUuid(asset.getUuid());
                view.setAsset(asset);
                // Always 0 here, because getItemCount returns 1.
                view.setLanePosition(position);
                view.setIndex(i);
                view.refresh();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same frame, built with view type -1 from the activity reference.
        TrackViewFrameLayout mainFrameLayout = new TrackViewFrameLayout(activityRef.get(), editor, -1,
            TrackViewFrameLayout.FromType.FROM_WAVE_TRACK_ADAPTER);
        return new MainViewHolder(mainFrameLayout);
    }

    @Override
    public int getItemCount() {
        // One item only, so every waveform lives as a child of that single frame.
        return 1;
    }
}
