/*
 * Binds the editor's main track lines to a RecyclerView, with one row per TrackAssetManager track
 * item, drawn either as a NormalLineView or as a TrackViewFrameLayout that holds one WaveTrackView
 * per audio asset. getItemViewType turns each item's position field into a view type, and
 * onCreateViewHolder builds the matching view. onBindViewHolder then reconciles the container's
 * children with the track's asset list through removeUnusedViews, rebindTrackViews and
 * syncTrackViews. Each new WaveTrackView passes through addVirtualView, which adds spoken
 * descriptions and handle views when accessibility is on. The Activity is held weakly, the
 * EditorViewModel is shared by every view the adapter builds, and clicks go to the
 * ItemClickListener or reset the selected uuid.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.AccessUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.ItemClickListener;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;
import com.huawei.hms.audioeditor.ui.trackview.TrackAssetManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The main line track view Adapter
 */
public class MainLineRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Source of every row; count, id and bind all read getTrackItems() at call time, so its list
     * must change in step with the adapter's change notifications.
     */
    public TrackAssetManager trackData;

    /**
     * Stays null until setItemClickListener is called; the click handler checks for null before
     * using it.
     */
    private ItemClickListener itemClickListener;

    /**
     * Held weakly so the adapter does not keep the Activity alive; syncTrackViews, the type 6 bind
     * loop and addVirtualView check for null and skip building views once it is gone.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Handed to every NormalLineView, TrackViewFrameLayout and WaveTrackView built here, and
     * called directly to reset the selected uuid on clicks.
     */
    private EditorViewModel editorCallback;

    public MainLineRecyclerViewAdapter(Activity activity, double scale, TrackAssetManager trackList, EditorViewModel editorCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.trackData = trackList;
        this.editorCallback = editorCallback;
    }

    /**
     * Sets the listener notified when a track item is clicked
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return trackData.getTrackItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the hash of the track id when there is one, so an item keeps its id when it moves;
        // an item with no track or no id falls back to its index, so index 3 gives id 3.
        if (trackData.getTrackItems().get(position).track != null
                && trackData.getTrackItems().get(position).track.id != null) {
            return trackData.getTrackItems().get(position).track.id.hashCode();
        } else {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // maps the track item type to the view type used by onCreateViewHolder
        switch (trackData.getTrackItems().get(position).position) {
            // Item position 1 becomes type 2, which onCreateViewHolder handles in its default
            // branch; type -1 also lands there.
            case 1:
                return 2;
            case 6:
                return 6;
            default:
                return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MainViewHolder holder;
        View view;
        switch (viewType) {
            // Type 1 builds a NormalLineView, which onBindViewHolder fills with the groups and
            // state rather than with assets.
            case 1:
                view = new NormalLineView(activityRef.get(), editorCallback);
                break;
            case 6:
                // Type 6 gets a container whose view type is fixed at 6, bound by the
                // wave-rebuilding branch in onBindViewHolder.
                view = new TrackViewFrameLayout(activityRef.get(), TrackViewFrameLayout.Source.FROM_MAIN_LINE_ADAPTER,
                        6, editorCallback, 0);
                break;
            default:
                // Other types keep their own value, so a type 2 container is bound by the diff
                // branch, and a type -1 container falls to the default branch, which adds nothing.
                view = new TrackViewFrameLayout(activityRef.get(), TrackViewFrameLayout.Source.FROM_MAIN_LINE_ADAPTER,
                        viewType, editorCallback, 1);
                break;
        }

        holder = new MainViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder from onCreateViewHolder is a MainViewHolder, so this cast holds.
            MainViewHolder viewHolder = (MainViewHolder) holder;
            TrackAssetManager.TrackItem item = trackData.getTrackItems().get(position);
            if (viewHolder.itemView instanceof NormalLineView) {
                ((NormalLineView) viewHolder.itemView).setData(trackData.getGroups(), trackData.getState());
            }
            if (viewHolder.itemView instanceof TrackViewFrameLayout) {
                TrackViewFrameLayout container = (TrackViewFrameLayout) viewHolder.itemView;
                // A differing line index means the container was recycled from another line, so
                // its children belong to other assets; clearing them makes the diff below build
                // fresh views.
                if (container.getLineIndex() != item.track.lineIndex) {
                    container.removeAllViews();
                }
                // Stored so the next bind of this container can detect such recycling.
                container.setLineIndex(item.track.lineIndex);
                List<HAEAsset> list = item.track.assets;
                switch (container.getViewType()) {
                    // Diff by child count: more children than assets removes the stale views, an
                    // equal count rebinds in place, and fewer children adds the missing ones.
                    case 2:
                        if (container.getChildCount() > list.size()) {
                            removeUnusedViews(container, list, position);
                        } else if (container.getChildCount() == item.track.assets.size()) {
                            rebindTrackViews(container, item.track.assets);
                        } else {
                            syncTrackViews(container, list, position);
                        }
                        break;
                    case 6:
                        // For type 6 these checks only trim or refresh the children first; the
                        // loop below replaces each of them anyway.
                        if (container.getChildCount() > list.size()) {
                            removeUnusedViews(container, list, position);
                        } else if (container.getChildCount() == item.track.assets.size()) {
                            rebindTrackViews(container, item.track.assets);
                        }
                        // recreate the wave view of every asset on this line
                        for (int i = 0; i < list.size(); i++) {
                            HAEAsset asset = list.get(i);
                            // Child i is removed before the new view is inserted at the same
                            // index, so the children follow the asset list order; when the
                            // Activity is gone the child is removed and nothing takes its place.
                            container.removeView(container.getChildAt(i));
                            Activity activity = activityRef.get();
                            if (activity != null) {
                                WaveTrackView trackView = new WaveTrackView(activity, editorCallback);
                                trackView.setUuid(asset.getUuid());
                                trackView.setAsset((HAEAudioAsset) asset);
                                // The line index set on the view is the adapter position, not the
                                // track's lineIndex.
                                trackView.setLineIndex(position);
                                trackView.setAssetIndex(i);
                                addVirtualView(trackView, i, position);
                                container.addView(trackView, i);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An index past the end of the items or assets stops the bind at that point, leaving
            // the container with whatever children it had then; the message is logged at debug
            // level.
            SmartLog.d("MainLineRecyclerViewAdapter", e.getMessage());
        }
    }

    /**
     * Removes every child whose uuid matches no asset. The rest are then
     * rebound by index, which needs at least as many assets as remaining children.
     */
    private void removeUnusedViews(TrackViewFrameLayout container, List<HAEAsset> list, int position) {
        // Children are cast to WaveTrackView, so the container is expected to hold only those.
        for (int j = 0; j < container.getChildCount(); j++) {
            BaseTrackView renderView = (WaveTrackView) container.getChildAt(j);

            boolean needToRemove = true;
            for (HAEAsset asset : list) {
                if (renderView.getUuid().equals(asset.getUuid())) {
                    needToRemove = false;
                    break;
                }
            }

            if (needToRemove) {
                container.removeView(container.getChildAt(j));
                // After a removal the next child slides into index j, so j-- plus the loop's j++
                // revisits it; with children A, B, C and B unmatched at j = 1, C moves to 1 and is
                // checked next.
                j--;
            }
        }
        // Skips rebinding when either side is empty, since there is nothing to pair up.
        if (list.size() > 0 && container.getChildCount() > 0) {
            rebindTrackViews(container, list);
        }
    }

    /**
     * Matches children to assets by asset hashCode instead of uuid: first removes children whose
     * asset matches no list entry, then appends a new WaveTrackView for each asset that no child
     * holds.
     */
    private void syncTrackViews(TrackViewFrameLayout container, List<HAEAsset> list, int position) {
        boolean needToRemove;
        boolean needToAdd;

        // j advances only when the child is kept, because a removal shifts the next child into
        // index j.
        for (int j = 0; j < container.getChildCount(); ) {
            BaseTrackView renderView = (WaveTrackView) container.getChildAt(j);

            needToRemove = true;
            for (int i = 0; i < list.size(); i++) {
                HAEAsset asset = list.get(i);
                // Any asset with an equal hashCode counts as a match, and the loop keeps scanning
                // after finding one.
                if (renderView.getAsset().hashCode() == (asset.hashCode())) {
                    needToRemove = false;
                }
            }

            if (needToRemove) {
                container.removeView(container.getChildAt(j));
            } else {
                j++;
            }
        }

        // Runs after the removals, so it compares each asset only against the children that were
        // kept.
        for (int i = 0; i < list.size(); i++) {
            HAEAsset asset = list.get(i);
            needToAdd = true;
            for (int j = 0; j < container.getChildCount(); j++) {
                BaseTrackView renderView = (WaveTrackView) container.getChildAt(j);
                if (renderView.getAsset().hashCode() == asset.hashCode()) {
                    needToAdd = false;
                }
            }
            if (needToAdd) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    continue;
                }
                WaveTrackView trackView = new WaveTrackView(activity, editorCallback);
                trackView.setUuid(asset.getUuid());
                trackView.setAsset((HAEAudioAsset) asset);
                trackView.setLineIndex(position);
                trackView.setAssetIndex(i);
                addVirtualView(trackView, i, position);
                // New views are appended at the end rather than inserted at i, so a new asset in
                // the middle of the list ends up last among the children while its assetIndex is
                // still i.
                container.addView(trackView);
            }
        }
    }

    /**
     * Pairs child i with list element i, cast to HAEAudioAsset, and refreshes it; the list needs
     * at least as many elements as there are children, or get throws the IndexOutOfBoundsException
     * that onBindViewHolder catches.
     */
    private void rebindTrackViews(TrackViewFrameLayout container, List list) {
        for (int i = 0; i < container.getChildCount(); i++) {
            HAEAudioAsset videoAsset = (HAEAudioAsset) list.get(i);
            WaveTrackView trackView = (WaveTrackView) container.getChildAt(i);
            trackView.setUuid(videoAsset.getUuid());
            trackView.setAsset(videoAsset);
            trackView.refresh();
        }
    }

    /**
     * position is the asset's index within the line and groupPos is the line index; nothing
     * changes unless accessibility is enabled.
     */
    private void addVirtualView(WaveTrackView trackView, int position, int groupPos) {
        Activity activity = activityRef.get();
        if (activity == null) {
            SmartLog.w("MainLineRecyclerViewAdapter", "addVirtualView activity null return!");
            return;
        }

        if (AccessUtil.isAccessibilityEnabled(activity)) {
            trackView.setVirtualIndex(position);
            trackView.setLineIndex(groupPos);
            trackView.setAssetIndex(position);
            // Line and asset numbers are one-based in the spoken text, so groupPos 0 and position
            // 2 give 1 and 3; the duration is first passed through scaleValue with 1000 and 1.
            trackView.setContentDescription(String.format(Locale.ROOT,
                    activity.getResources().getString(R.string.control_asset_choose),
                    "",
                    DigitalLocal.format(groupPos + 1),
                    DigitalLocal.format(position + 1),
                    activity.getResources().getString(R.string.control_asset_bar_front),
                    DigitalLocal.format(LayoutDirectionUtil.scaleValue(trackView.getDuration(), 1000.0F, 1)),
                    activity.getResources().getString(R.string.control_single_touch_finger)));

            // Builds two extra WaveTrackViews that are never added to the container but stored on
            // the track view: the left one starts at its startX with the left handle width, and
            // the right one ends at its endX with the right handle width.
            List<BaseTrackView> itemViews = new ArrayList<>();
            BaseTrackView leftView = new WaveTrackView(activity, editorCallback);
            leftView.setStartX(trackView.getStartX());
            leftView.setVirtualWidth(trackView.getLeftHandleWidth());
            leftView.setAssetIndex(position);
            leftView.setLineIndex(groupPos);
            leftView.setLeftVirtual(true);
            leftView.setRightVirtual(false);
            itemViews.add(leftView);

            BaseTrackView rightView = new WaveTrackView(activity, editorCallback);
            rightView.setEndX(trackView.getEndX());
            rightView.setVirtualWidth(trackView.getRightHandleWidth());
            rightView.setAssetIndex(position);
            rightView.setLineIndex(groupPos);
            rightView.setLeftVirtual(false);
            rightView.setRightVirtual(true);
            itemViews.add(rightView);
            trackView.setVirtualViews(itemViews);
        }
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // The click is wrapped in OnClickRepeatedListener and resolved against the holder's
            // own itemView.
            itemView.setOnClickListener(new OnClickRepeatedListener(v -> handleItemClick(itemView, v)));
        }

        /**
         * A NormalTrackView reports its asset and the holder's current adapter position to the
         * listener; any other view resets the editor's selected uuid instead.
         */
        private void handleItemClick(View itemView, View v) {
            if (itemView instanceof NormalTrackView) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(((NormalTrackView) itemView).getAsset(), getAdapterPosition());
                }
            } else {
                editorCallback.setSelectedUuid("");
            }
        }
    }
}
