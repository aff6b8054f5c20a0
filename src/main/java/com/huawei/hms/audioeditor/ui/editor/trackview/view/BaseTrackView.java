// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.List;

/**
 * One asset drawn on a track row, placed at its start time. Width and position follow the zoom
 * (pixels per {@link EditorViewModel#UNIT_MS}). A tap selects the asset. The left/right virtual
 * views are the accessibility stand-ins of the trim handles.
 */
public abstract class BaseTrackView extends View {
    protected final Activity activity;
    protected final EditorViewModel viewModel;
    protected HAEAudioAsset asset;
    /**
     * Never null, because setUuid turns null into the empty string. equals can therefore be called
     * on it without a check.
     */
    protected String uuid = "";
    /**
     * Pixels per UNIT_MS of time. Every pixel position comes from it through toPx.
     */
    protected double scale;
    protected long currentTime;
    /**
     * Copied from the view model at construction and afterwards by setSelectedUuid. It is compared
     * with uuid to choose the fill colour.
     */
    protected String selectedUuid = "";
    protected int voiceType;
    /**
     * The pixel span of the asset on the row. updatePosition recomputes it, and setStartX and
     * setEndX may change it between updates.
     */
    protected int startX;
    protected int endX;
    /**
     * Used by onMeasure in place of the asset span when either virtual flag is set.
     */
    protected int virtualWidth;
    /**
     * Together with lineIndex it forms getViewId.
     */
    protected int assetIndex;
    protected int lineIndex;
    protected boolean leftVirtual;
    protected boolean rightVirtual;
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Taken once and used to turn every dp size here into pixels.
     */
    protected final float density;

    public BaseTrackView(Activity activity, EditorViewModel viewModel) {
        super(activity);
        this.activity = activity;
        this.viewModel = viewModel;
        density = activity.getResources().getDisplayMetrics().density;
        // Falls back to 80 dp per unit when there is no view model or no zoom value yet. At
        // density 2.0 that is 160 px.
        Double px = viewModel == null ? null : viewModel.getDurationData().getValue();
        scale = px == null ? 80 * density : px;
        String sel = viewModel == null ? null : viewModel.getSelectedUuid().getValue();
        selectedUuid = sel == null ? "" : sel;
        wavePaint.setColor(Color.WHITE);
        wavePaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        // Every tap on the view goes to onSelect.
        setOnClickListener(v -> onSelect());
    }

    /** A tap selects this asset, or clears the selection when it already is selected. */
    protected void onSelect() {
        // Nothing happens without a view model or before an asset is set.
        if (viewModel != null && asset != null) {
            // The comparison uses the view model's current value, not the local selectedUuid copy.
            viewModel.setSelectedUuid(uuid.equals(viewModel.getSelectedUuid().getValue()) ? "" : uuid);
        }
    }

    protected int toPx(long ms) {
        // Rounds to the nearest pixel. At scale 100, a time of 2.5 × UNIT_MS becomes 250 px.
        return (int) Math.round(ms * scale / EditorViewModel.UNIT_MS);
    }

    public HAEAudioAsset getAsset() {
        return asset;
    }

    public void setAsset(HAEAudioAsset asset) {
        this.asset = asset;
        // The view is placed right away, so an asset set before the view is added already has its
        // layout params.
        updatePosition();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid == null ? "" : uuid;
    }

    public long getDuration() {
        // End time minus start time on the timeline, or 0 when no asset is set.
        return asset == null ? 0 : asset.getEndTime() - asset.getStartTime();
    }

    public int getViewId() {
        return lineIndex * 1000 + assetIndex;
    }

    public void setScale(double scale) {
        // Zero or negative values are ignored, which keeps toPx from collapsing every span to
        // zero.
        if (scale > 0) {
            this.scale = scale;
            updatePosition();
        }
    }

    public void setCurrentTime(long time) {
        this.currentTime = time;
    }

    public void setSelectedUuid(String uuid) {
        // Only the drawing changes; position and size stay as they are.
        this.selectedUuid = uuid == null ? "" : uuid;
        invalidate();
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
        // Only redraws; the view does not move.
        invalidate();
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int x) {
        startX = x;
    }

    public int getEndX() {
        return endX;
    }

    public void setEndX(int x) {
        endX = x;
    }

    public void setVirtualWidth(int width) {
        virtualWidth = width;
    }

    public void setAssetIndex(int index) {
        assetIndex = index;
    }

    public void setLineIndex(int index) {
        lineIndex = index;
    }

    public void setLeftVirtual(boolean v) {
        leftVirtual = v;
    }

    public void setRightVirtual(boolean v) {
        rightVirtual = v;
    }

    public boolean isSelectedAsset() {
        // Needs an asset as well as matching ids.
        return asset != null && uuid.equals(selectedUuid);
    }

    /** Recomputes the pixel span from the asset times and moves the view there. */
    protected void updatePosition() {
        if (asset == null) {
            return;
        }
        // Example: a start of 1 × UNIT_MS and an end of 3 × UNIT_MS at scale 80 give startX 80 and
        // endX 240. The result is a 160 px wide view with a left margin of 80.
        startX = toPx(asset.getStartTime());
        endX = toPx(asset.getEndTime());
        // The width never drops below one pixel, even for an asset of zero length. These are
        // FrameLayout params, so the parent is expected to be a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(1, endX - startX),
            ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = startX;
        setLayoutParams(lp);
    }

    public static void a(BaseTrackView view) {
        // Runs the position update, then requests layout and a redraw in that order, so the new
        // span is both measured and drawn.
        view.updatePosition();
        view.requestLayout();
        view.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = leftVirtual || rightVirtual ? virtualWidth : Math.max(1, endX - startX);
        // The height is 56 dp unless the parent's measure spec constrains it.
        setMeasuredDimension(w, resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (asset == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // The selected asset is filled with the highlight colour and all others with the base
        // colour.
        fillPaint.setColor(isSelectedAsset() ? Color.parseColor("#FF8981F7") : Color.parseColor("#FF4A4A66"));
        // Fills the whole view with 4 dp rounded corners.
        canvas.drawRoundRect(new RectF(0, 0, w, h), 4 * density, 4 * density, fillPaint);
        drawWave(canvas, w, h);
        String name = asset.getAudioName();
        if (name != null) {
            // The name is drawn at a fixed inset of 4 dp by 14 dp, with no clipping to the view
            // width.
            canvas.drawText(name, 4 * density, 14 * density, textPaint);
        }
    }

    /** Volume bars from the asset's thumbnail data, or a centre line when there is none. */
    protected void drawWave(Canvas canvas, float w, float h) {
        List<HAEAudioVolumeObject> volumes = asset.getAudioList();
        float mid = h / 2;
        // Kept at least 1 so that a zero-length asset does not divide by zero below.
        long duration = Math.max(1, getDuration());
        if (volumes == null || volumes.isEmpty()) {
            canvas.drawLine(0, mid, w, mid, wavePaint);
            return;
        }
        for (HAEAudioVolumeObject v : volumes) {
            // The sample's offset from the trim-in point, scaled to the width. For an asset 2000
            // long drawn 400 px wide, a sample 500 after trim-in lands at x 100.
            float x = (float) (v.getTime() - asset.getTrimIn()) * w / duration;
            // A zero maximum draws no bar instead of dividing by zero. Full volume reaches 2 dp
            // short of the top and bottom edges.
            float amp = v.getMaxValue() == 0 ? 0 : (float) v.getVolume() / v.getMaxValue() * (h / 2 - 2 * density);
            // Each bar is symmetric around the middle line.
            canvas.drawLine(x, mid - amp, x, mid + amp, wavePaint);
        }
    }
}
