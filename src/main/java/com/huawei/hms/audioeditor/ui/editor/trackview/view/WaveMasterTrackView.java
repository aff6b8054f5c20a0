// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.WaveTrackListener;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/** The large waveform row of the selected asset, in the given fill and wave colours. */
public class WaveMasterTrackView extends BaseWaveTrackView {
    /**
     * Its alpha is overridden to 60 in onDraw, so the fill's opacity never depends on this colour.
     */
    private final int fillColor;
    private final int waveColor;
    /**
     * Kept beside the uuid that setAssetUuid also passes to setUuid.
     */
    private String assetUuid;
    /**
     * setLanePosition writes the same value here and to the inherited position returned by
     * getPosition.
     */
    private int lanePosition;
    private WaveTrackListener listener;

    public WaveMasterTrackView(Activity activity, EditorViewModel viewModel, int fillColor, int waveColor) {
        super(activity, viewModel);
        this.fillColor = fillColor;
        this.waveColor = waveColor;
    }

    @Override
    protected void onSelect() {
        // The superclass handles selection first, then the listener is told, with this view as the
        // argument.
        super.onSelect();
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public String getAssetUuid() {
        return assetUuid;
    }

    public void setAssetUuid(String uuid) {
        this.assetUuid = uuid;
        setUuid(uuid);
    }

    @Override
    public void setAsset(HAEAudioAsset asset) {
        // Only delegates to the superclass.
        super.setAsset(asset);
    }

    public void setIndex(int index) {
        // The inherited index, returned by getIndex.
        this.index = index;
    }

    public void setLanePosition(int position) {
        this.lanePosition = position;
        this.position = position;
    }

    public void setListener(WaveTrackListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        // The position is recomputed before the redraw, so the frame uses the new geometry.
        updatePosition();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until an asset is set.
        if (asset == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        fillPaint.setColor(fillColor);
        // setAlpha must follow setColor, which would otherwise reset the alpha from fillColor.
        fillPaint.setAlpha(60);
        // Rounded background over the whole view, with a 4 dp corner radius.
        canvas.drawRoundRect(new RectF(0, 0, w, h), 4 * density, 4 * density, fillPaint);
        wavePaint.setColor(waveColor);
        // The wave colour is set on each draw because wavePaint is shared through the superclass.
        drawWave(canvas, w, h);
    }
}
