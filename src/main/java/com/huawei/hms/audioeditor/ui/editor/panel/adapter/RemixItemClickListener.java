/*
 * Forwards a row click, with the position and bean captured when the listener was built, to the
 * adapter's onItemClickListener.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

class RemixItemClickListener implements View.OnClickListener {

    final RemixTypeAdapter adapter;
    final int position;
    final RemixBean bean;

    public RemixItemClickListener(RemixTypeAdapter adapter, int position, RemixBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The position is the one given at construction, so it does not follow later shifts in the
        // list.
        adapter.onItemClickListener.onItemClick(view, position, bean);
    }
}
