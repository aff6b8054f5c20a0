/*
 * Binds the lane-head column of the track editor, with one row per track item from the
 * TrackAssetManager. Rows whose track has assets get a mute/solo head whose backgrounds, icons and
 * spoken descriptions follow that lane's mute value on the editor timeline. createLaneHead
 * inflates the head on a row's first bind; later binds update it in place, and rows whose track
 * has no assets lose their children. Mute and solo taps go through MuteClickListener or
 * SoloClickListener into dispatchClick, which passes a flag and the lane index to the
 * OnLaneHeadClickListener given through setTrackListener.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.OnLaneHeadClickListener;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;
import com.huawei.hms.audioeditor.ui.trackview.TrackAssetManager;

public class SoundRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Source of all rows. Its track list is read again on every call, so count, ids and view types
     * always follow its current contents.
     */
    private TrackAssetManager eItems;

    /**
     * Receives mute/solo clicks. While it is null, dispatchClick drops every click.
     */
    private OnLaneHeadClickListener listener;

    /**
     * Supplies the timeline whose audio lanes give each head its mute value, and is passed into
     * every created view.
     */
    private EditorViewModel editor;

    private final static String TAG = "MainLineRecyclerViewAdapter";

    private final Activity activity;

    /**
     * Keeps the activity for inflating views and reading resources, and keeps the asset manager
     * and editor for binding. Clicks are reported only after setTrackListener has been called.
     */
    public SoundRecyclerViewAdapter(Activity activity, double ceilPerSecond, TrackAssetManager asset, EditorViewModel editor) {
        this.activity = activity;
        this.eItems = asset;

        this.editor = editor;
    }

    /**
     * Static accessor for the stored activity, callable with any adapter instance.
     */
    public static Activity getActivity(SoundRecyclerViewAdapter adapter) {
        return adapter.activity;
    }

    public void setTrackListener(OnLaneHeadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of track items, including tracks without assets.
        return eItems.getTrackItems().size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the hash of the track id when both the track and its id are present,
        // otherwise the row position. Example: a row at position 3 whose track has no id gets id
        // 3.
        if (eItems.getTrackItems().get(position).track != null) {
            if (eItems.getTrackItems().get(position).track.id != null) {
                return eItems.getTrackItems().get(position).track.id.hashCode();
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Maps the item's position field to a view type: 1 gives 2, 6 gives 6, anything else gives
        // -1.
        switch (eItems.getTrackItems().get(position).position) {
            case 1:
                type = 2;
                break;
            case 6:
                type = 6;
                break;
            default:
                type = -1;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder cast relies on onCreateViewHolder always returning this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        try {
            TrackAssetManager.TrackItem trackItem = eItems.getTrackItems().get(position);
            // Only TrackViewFrameLayout rows are bound; any other item view is left as it is.
            if (viewHolder.itemView instanceof TrackViewFrameLayout) {
                TrackViewFrameLayout layout = (TrackViewFrameLayout) viewHolder.itemView;
                layout.setLaneIndex(trackItem.track.laneIndex);
                // The lane is looked up by the track's laneIndex. A null lane means the head is
                // neither built nor updated, even when the track has assets.
                HAEAudioLane lane = editor.getTimeLine().getAudioLane(trackItem.track.laneIndex);
                if (trackItem.track.assets != null && trackItem.track.assets.size() > 0) {
                    // Heads are handled only in frames that report view type 2.
                    if (layout.getViewType() == 2 && lane != null) {
                        // An existing child is taken to be the head at child 0, so it is updated
                        // in place rather than adding a second head.
                        if (layout.getChildCount() > 0) {
                            LinearLayout view = (LinearLayout) layout.getChildAt(0);
                            ImageView imgSolo = (ImageView) view.findViewById(R.id.img_solo);
                            ImageView imgMute = (ImageView) view.findViewById(R.id.img_mute);
                            LinearLayout mMute = (LinearLayout) view.findViewById(R.id.audio_sound_mute);
                            LinearLayout mSolo = (LinearLayout) view.findViewById(R.id.audio_sound_solo);
                            // Listeners are replaced on each bind, so the position they carry
                            // matches this row's current position.
                            mMute.setOnClickListener(new OnClickRepeatedListener(new MuteClickListener(this, position)));
                            mSolo.setOnClickListener(new OnClickRepeatedListener(new SoloClickListener(this, position)));
                            // Mute value 1 highlights the mute button with the left background and
                            // the muted icon. Mute is then described with control_close and solo
                            // with control_open.
                            if (lane.getMute() == 1) {
                                view.findViewById(R.id.audio_sound_mute).setBackground(activity.getResources().getDrawable(R.drawable.lane_head_left_bg));
                                view.findViewById(R.id.audio_sound_solo).setBackground(null);
                                imgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
                                imgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off));
                                // The description pattern takes the one-based row number formatted
                                // by DigitalLocal, the button's state label and an open/close
                                // word. Example: the row at position 0 is announced as number 1.
                                mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                                    activity.getResources().getString(R.string.control_close)));
                                mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                                    activity.getResources().getString(R.string.control_open)));
                            } else if (lane.getMute() == 3) {
                                // Mute value 3 highlights only the solo button and uses the
                                // alternate solo icon. Solo is described with control_close and
                                // mute with control_open.
                                view.findViewById(R.id.audio_sound_mute).setBackground(null);
                                view.findViewById(R.id.audio_sound_solo).setBackground(activity.getResources().getDrawable(R.drawable.lane_head_right_bg));
                                imgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound1));
                                imgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
                                mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                                    activity.getResources().getString(R.string.control_open)));
                                mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                                    activity.getResources().getString(R.string.control_close)));
                            } else {
                                // Any other mute value clears both backgrounds and describes both
                                // buttons with control_open.
                                view.findViewById(R.id.audio_sound_mute).setBackground(null);
                                view.findViewById(R.id.audio_sound_solo).setBackground(null);
                                imgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
                                imgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
                                mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                                    activity.getResources().getString(R.string.control_open)));
                                mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                                    activity.getResources().getString(R.string.control_open)));
                            }
                        } else {
                            // First bind of this row. The head is built from the lane's current
                            // mute value and becomes child 0, since the frame had no children.
                            LinearLayout mutAndSolo = createLaneHead(lane.getMute(), position);
                            layout.addView(mutAndSolo);
                        }
                    }
                } else {
                    // Tracks with null or empty assets lose any head left from an earlier binding
                    // of this recycled view.
                    if (layout.getChildCount() > 0) {
                        layout.removeAllViews();
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // The exception is only logged, and the row keeps whatever state it had before this
            // bind.
            SmartLog.d(TAG, e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 1 builds a NormalLineView. Type 6 and every other type build a TrackViewFrameLayout
        // for the sound adapter, which differs only in the view type passed and in the last
        // argument: 0 for type 6, 1 otherwise.
        switch (viewType) {
            case 1:
                NormalLineView normalView = new NormalLineView(activity, editor);
                view = normalView;
                break;
            case 6:
                TrackViewFrameLayout frameLayout = new TrackViewFrameLayout(activity, TrackViewFrameLayout.FromType.FROM_SOUND_ADAPTER, 6, editor, 0);
                view = frameLayout;
                break;
            default:
                TrackViewFrameLayout frameLayout1 = new TrackViewFrameLayout(activity, TrackViewFrameLayout.FromType.FROM_SOUND_ADAPTER, viewType, editor, 1);
                view = frameLayout1;
                break;
        }
        // The holder is always given position 0. This only affects descriptions set on buttons
        // found at creation, which onBindViewHolder or createLaneHead later overwrite.
        return new ViewHolder(view, 0);
    }

    public static EditorViewModel getEditor(SoundRecyclerViewAdapter adapter) {
        return adapter.editor;
    }

    /**
     * Looks up the mute and solo containers and icons by id in the item view. A field stays null
     * when its id is not found.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout mSolo;
        private final LinearLayout mMute;
        private final ImageView mImgMute;
        private final ImageView mImgSolo;

        public ViewHolder(@NonNull View itemView, int position) {
            super(itemView);
            // Only the row view itself is excluded from accessibility; its children can still be
            // reported.
            itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mMute = itemView.findViewById(R.id.audio_sound_mute);
            mSolo = itemView.findViewById(R.id.audio_sound_solo);
            mImgMute = itemView.findViewById(R.id.img_mute);
            mImgSolo = itemView.findViewById(R.id.img_solo);
            // Default descriptions give both buttons the open state. createLaneHead and
            // onBindViewHolder overwrite them to match the mute value.
            if (mMute != null) {
                mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                    activity.getResources().getString(R.string.control_open)));
            }
            if (mSolo != null) {
                mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                    DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                    activity.getResources().getString(R.string.control_open)));
            }
        }
    }

    /**
     * Inflates lane_head_view without a parent and sizes it 48 by 20 dp, with a 14 dp top margin
     * and 1 px on the other sides. It wraps the view in a ViewHolder to reach its buttons, then
     * applies the same mute-value styling as onBindViewHolder. The head is returned for the caller
     * to add to the frame.
     */
    private LinearLayout createLaneHead(int mute, int position) {
        LinearLayout mutAndSolo = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.lane_head_view, null, false);
        ViewGroup.MarginLayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutDirectionUtil.dp2Px(48F), LayoutDirectionUtil.dp2Px(20F));
        layoutParams.setMargins(1, LayoutDirectionUtil.dp2Px(14F), 1, 1);
        mutAndSolo.setLayoutParams(layoutParams);
        // This holder wraps the inflated head, so its button fields are found whenever the layout
        // contains those ids.
        ViewHolder holder = new ViewHolder(mutAndSolo, position);
        // mute state 1 highlights the mute button, 3 highlights the solo button
        if (mute == 1) {
            holder.mMute.setBackground(activity.getResources().getDrawable(R.drawable.lane_head_left_bg));
            holder.mSolo.setBackground(null);
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                activity.getResources().getString(R.string.control_close)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                activity.getResources().getString(R.string.control_open)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off));
        } else if (mute == 3) {
            holder.mMute.setBackground(null);
            holder.mSolo.setBackground(activity.getResources().getDrawable(R.drawable.lane_head_right_bg));
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                activity.getResources().getString(R.string.control_open)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                activity.getResources().getString(R.string.control_close)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound1));
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
        } else {
            holder.mMute.setBackground(null);
            holder.mSolo.setBackground(null);
            holder.mMute.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_mute_state),
                activity.getResources().getString(R.string.control_open)));
            holder.mSolo.setContentDescription(String.format(activity.getResources().getString(R.string.control_mute_solo_mute),
                DigitalLocal.format(position + 1), activity.getResources().getString(R.string.control_solo_state),
                activity.getResources().getString(R.string.control_open)));
            holder.mImgSolo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound));
            holder.mImgMute.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_audio_sound_off_black));
        }

        // The click listeners keep the position passed here until onBindViewHolder replaces them
        // on a rebind. Each one is wrapped in OnClickRepeatedListener.
        holder.mMute.setOnClickListener(new OnClickRepeatedListener(new MuteClickListener(this, position)));
        holder.mSolo.setOnClickListener(new OnClickRepeatedListener(new SoloClickListener(this, position)));
        // A long press on the whole head goes to LaneHeadLongClickListener, which is given the
        // adapter rather than a position.
        holder.itemView.setOnLongClickListener(new LaneHeadLongClickListener(this));
        return mutAndSolo;
    }

    // flag 0: mute clicked, 1: solo clicked
    public static void dispatchClick(SoundRecyclerViewAdapter adapter, int flag, int position) {
        // Clicks are dropped when no listener is set, when position is NO_POSITION, or when the
        // track has no assets. The listener receives the track's lane index, not the row position.
        // Example: a solo tap on row 2 whose track has laneIndex 5 calls onLaneHeadClick(1, 5).
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            TrackAssetManager.TrackItem trackItem = adapter.eItems.getTrackItems().get(position);
            if (trackItem.track.assets.size() > 0) {
                adapter.listener.onLaneHeadClick(flag, trackItem.track.laneIndex);
            }
        }
    }
}
