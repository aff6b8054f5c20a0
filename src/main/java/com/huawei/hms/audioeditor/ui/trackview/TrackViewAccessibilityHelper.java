/*
 * Exposes the wave tracks drawn inside a main-line TrackViewFrameLayout as virtual accessibility
 * nodes for ExploreByTouchHelper. Each BaseWaveTrackView child is identified by its view id, and
 * so is each of its own child views when the child is of main-line type. getVisibleVirtualViews
 * lists those ids, getVirtualViewAt hit-tests a touch point against their rectangles, and
 * onPopulateNodeForVirtualView finds the view again by id to build its bounds and a localized
 * spoken description. If the host was built for any other adapter type, trackView stays null and
 * no virtual views are reported.
 */
package com.huawei.hms.audioeditor.ui.trackview;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseWaveTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;

import java.util.List;
import java.util.Locale;

public class TrackViewAccessibilityHelper extends ExploreByTouchHelper {
    /**
     * Set only for a FROM_MAIN_LINE_ADAPTER host. Every lookup checks it for null first and then
     * yields nothing.
     */
    private TrackViewFrameLayout trackView;

    public TrackViewAccessibilityHelper(@NonNull TrackViewFrameLayout host) {
        super(host);
        if (host.getAdapterType().equals(TrackViewFrameLayout.AdapterType.FROM_MAIN_LINE_ADAPTER)) {
            this.trackView = host;
        }
    }

    /**
     * Searches the host's direct children, plus one level of child views under main-line-type
     * children, and returns the first view whose id matches. Null children are skipped here, while
     * the other scans stop at them.
     */
    private BaseWaveTrackView findWaveTrackById(int id) {
        if (trackView == null) {
            return null;
        }
        int childCount = trackView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = trackView.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            if (childAt instanceof BaseWaveTrackView) {
                BaseWaveTrackView baseWaveTrackView = (BaseWaveTrackView)childAt;
                if (baseWaveTrackView.getViewId() == id) {
                    return baseWaveTrackView;
                }
                if (baseWaveTrackView.getViewType().equals(baseWaveTrackView.getMainLineType())) {
                    for (int j = 0; j < baseWaveTrackView.getChildViews().size(); j++) {
                        // Child views are cast to BaseWaveTrackView. Any other view type here
                        // would throw ClassCastException.
                        BaseWaveTrackView secondView = (BaseWaveTrackView) baseWaveTrackView.getChildViews().get(j);
                        if (secondView.getViewId() == id) {
                            return secondView;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getVirtualViewAt(float x, float y) {
        // This local shadows the field, which is why the field is reached through this.trackView
        // below.
        BaseTrackView trackView = null;
        if (this.trackView != null) {
            int childCount = this.trackView.getChildCount();
            loop0:
            for (int i = 0; i < childCount; i++) {
                View childAt = this.trackView.getChildAt(i);
                if (childAt == null) {
                    // A null child ends the whole scan, so later children are never hit-tested.
                    break;
                }
                if (childAt instanceof BaseWaveTrackView) {
                    BaseWaveTrackView view = (BaseWaveTrackView) childAt;
                    if (view.getViewType().equals(view.getMainLineType())) {
                        for (int j = 0; j < view.getChildViews().size(); j++) {
                            BaseWaveTrackView secondView = (BaseWaveTrackView) view.getChildViews().get(j);
                            boolean contains;
                            // The first segment is tested against its first-segment rectangle;
                            // every later one uses its segment rectangle.
                            if (j == 0) {
                                contains = secondView.getFirstSegmentRect().contains((int)x, (int)y);
                            } else {
                                contains = secondView.getSegmentRect().contains((int)x, (int)y);
                            }
                            if (contains) {
                                trackView = secondView;
                                // The labeled break leaves both loops at once, so the first
                                // segment hit wins.
                                break loop0;
                            }
                        }
                    }
                    Rect rect = view.getBaseRect();
                    if (view.getViewType().equals(view.getMainLineType())) {
                        // Main-line views are hit-tested on their main-line rectangle; all others
                        // use their base rectangle.
                        rect = view.getMainLineRect();
                    }
                    if (rect.contains((int)x, (int)y)) {
                        trackView = view;
                        break;
                    }

                }
            }
        }
        if (trackView == null) {
            // Integer.MIN_VALUE is the value ExploreByTouchHelper treats as "no virtual view
            // here".
            return Integer.MIN_VALUE;
        }
        SmartLog.i("TrackViewFrameLayoutAccessibilityHelper", "getVirtualViewAt : x = " + x + " , y = " + y + " viewId:" + trackView.getViewId() + " mView: " + this.trackView);
        return trackView.getViewId();
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        BaseWaveTrackView view;
        if (trackView == null) {
            return;
        }
        int childCount = trackView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = trackView.getChildAt(i);
            if (childAt == null) {
                break;
            }
            if (childAt instanceof BaseWaveTrackView) {
                view = (BaseWaveTrackView) childAt;
                if (view.getViewType().equals(view.getMainLineType())) {
                    for (int j = 0; j < view.getChildViews().size(); j++) {
                        BaseWaveTrackView childView = (BaseWaveTrackView) view.getChildViews().get(j);
                        virtualViewIds.add(childView.getViewId());
                    }
                }
                virtualViewIds.add(view.getViewId());
            }
        }
        SmartLog.i("TrackViewFrameLayoutAccessibilityHelper", "getVisibleVirtualViews : size = " + virtualViewIds.size());
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
        // Empty text and zero-size bounds are set up front, so an id that no longer matches a view
        // still returns a populated node.
        Rect rect = new Rect(0, 0, 0, 0);
        node.setContentDescription("");
        node.setBoundsInParent(rect);
        BaseWaveTrackView baseWaveTrackView = findWaveTrackById(virtualViewId);
        if (baseWaveTrackView == null) {
            return;
        }
        int trackIndex = baseWaveTrackView.getIndex();
        int assetIndexInLine = baseWaveTrackView.getPosition();

        // The view's duration goes through LayoutDirectionUtil.scale with 1000f and 1. The int
        // cast of the result chooses the plural form, and the formatted value is the spoken
        // number.
        String duration = trackView.getContext().getResources().getQuantityString(R.plurals.seconds_talkback,
                (int) LayoutDirectionUtil.scale(baseWaveTrackView.getDuration(), 1000f, 1),
                DigitalLocal.format((LayoutDirectionUtil.scale(baseWaveTrackView.getDuration(), 1000f, 1))));

        String audioName = "";
        if(baseWaveTrackView.getAsset() instanceof HAEAudioAsset){
            audioName = ((HAEAudioAsset)baseWaveTrackView.getAsset()).getAudioName();
        }
        // The segment count spoken is the number of children in the host layout.
        String numSegmentsTalkback = trackView.getContext().getResources().getQuantityString(R.plurals.num_segments_talkback,
                trackView.getChildCount(), DigitalLocal.format(trackView.getChildCount()));
        String trackClickableTalkback = trackView.getContext().getResources().getString(R.string.accessibility_clickable_select);
        String moveTalkback = trackView.getContext().getResources().getString(R.string.control_double_finger);

        // Main-line views are described with the main-line rectangle and the "choose" template,
        // formatted with Locale.ROOT. Other views use the base rectangle and the default locale.
        // Indices are spoken 1-based: trackIndex 0 is read as 1.
        if (baseWaveTrackView.getViewType().equals(baseWaveTrackView.getMainLineType())) {
            rect = baseWaveTrackView.getMainLineRect();
            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources().getString(R.string.control_asset_choose),
                    trackView.getContext().getResources().getString(R.string.view_selected), DigitalLocal.format(trackIndex + 1), DigitalLocal.format(assetIndexInLine + 1), audioName, duration, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        } else {
            rect = baseWaveTrackView.getBaseRect();
            node.setContentDescription(String.format(trackView.getContext().getResources().getString(R.string.control_asset),
                    DigitalLocal.format(trackIndex + 1), DigitalLocal.format(assetIndexInLine + 1), audioName, duration, trackClickableTalkback, numSegmentsTalkback, moveTalkback));
        }

        // Looks up the view whose id equals this view's position and falls back to the view
        // itself. Its asset supplies the start and end times used below.
        BaseTrackView assetView = findWaveTrackById(baseWaveTrackView.getPosition());
        if (assetView == null) {
            assetView = baseWaveTrackView;
        }
        long startTime;
        // If the asset is not an HAEAudioAsset, the end time falls back to the view's duration and
        // the start time is 0.
        long endTime = assetView.getDuration();
        if(assetView.getAsset() instanceof HAEAudioAsset){
            HAEAudioAsset audioAsset = (HAEAudioAsset) assetView.getAsset();
            startTime = audioAsset.getStartTime();
            endTime = audioAsset.getEndTime();
        } else {
            startTime = 0;
            SmartLog.i("TrackViewFrameLayoutAccessibilityHelper", "parent has no asset");
        }
        // A front bar replaces the earlier description and rectangle with the first-segment
        // rectangle and the asset start time in minutes and seconds. A back bar does the same with
        // the segment rectangle and the end time. Any other view keeps the description built
        // above.
        if (baseWaveTrackView.isFrontBar()) {
            rect = baseWaveTrackView.getFirstSegmentRect();
            String startMinutes = trackView.getContext().getResources().getQuantityString(R.plurals.minutes_talkback,
                    (int) DateTimeUtil.getLocalLongTimeMinutes(startTime),
                    DateTimeUtil.getLocalTimeMinutes(startTime));

            String startSeconds = trackView.getContext().getResources().getQuantityString(R.plurals.seconds_talkback,
                    DateTimeUtil.milli2Secs(startTime),
                    DateTimeUtil.getLocalTimeSeconds(startTime, true));

            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources().getString(R.string.control_asset_bar_choose),
                    DigitalLocal.format(trackIndex + 1), DigitalLocal.format(assetIndexInLine + 1), trackView.getContext().getResources().getString(R.string.control_asset_bar_front), startMinutes, startSeconds, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        } else if (baseWaveTrackView.isBackBar()) {
            rect = baseWaveTrackView.getSegmentRect();
            String endMinutes = trackView.getContext().getResources().getQuantityString(R.plurals.minutes_talkback,
                    (int) DateTimeUtil.getLocalLongTimeMinutes(endTime),
                    DateTimeUtil.getLocalTimeMinutes(endTime));

            String endSeconds = trackView.getContext().getResources().getQuantityString(R.plurals.seconds_talkback,
                    DateTimeUtil.milli2Secs(endTime),
                    DateTimeUtil.getLocalTimeSeconds(endTime, true));

            node.setContentDescription(String.format(Locale.ROOT, trackView.getContext().getResources().getString(R.string.control_asset_bar_choose),
                    DigitalLocal.format(trackIndex + 1), DigitalLocal.format(assetIndexInLine + 1), trackView.getContext().getResources().getString(R.string.control_asset_bar_back), endMinutes, endSeconds, trackView.getContext().getResources().getString(R.string.control_single_touch_finger)));
        }

        SmartLog.d("TrackViewFrameLayoutAccessibilityHelper", rect.toString() + " " + node.unwrap().getContentDescription());

        // The final rectangle becomes the node bounds. Click and long-click are then cleared and
        // their actions removed, so the node offers no actions to accessibility services.
        node.setBoundsInParent(rect);
        node.setClickable(false);
        node.unwrap().setLongClickable(false);
        node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK);
    }

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, @Nullable Bundle arguments) {
        return true;
    }
}
