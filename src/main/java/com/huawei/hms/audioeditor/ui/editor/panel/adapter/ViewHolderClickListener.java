/*
 * Routes a click to one of three view holder types, chosen by the integer type given at
 * construction. It calls that holder class's static dispatchClick with the holder and the clicked
 * view.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public ViewHolderClickListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to EffectTypeAdapter, 1 to ReduceNoiseAdapter, and any other value to
        // VoiceChangeAdapter. The holder must be of the matching class, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                EffectTypeAdapter.VoiceTypeViewHolder.dispatchClick((EffectTypeAdapter.VoiceTypeViewHolder) this.holder, view);
                break;
            case 1:
                ReduceNoiseAdapter.ReduceNoiseViewHolder.dispatchClick((ReduceNoiseAdapter.ReduceNoiseViewHolder) this.holder, view);
                break;
            default:
                VoiceChangeAdapter.VoiceTypeViewHolder.dispatchClick((VoiceChangeAdapter.VoiceTypeViewHolder) this.holder, view);
                break;
        }
    }
}
