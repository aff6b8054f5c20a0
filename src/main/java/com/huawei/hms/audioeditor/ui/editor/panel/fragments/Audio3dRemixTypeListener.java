/*
 * Relays remix list events from RemixTypeAdapter to the 3D remix panel. A selection both marks and
 * applies the remix, a click is forwarded as a remix type, and a preview is handed to the panel; a
 * null bean is dropped in every case.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.RemixTypeAdapter;

class Audio3dRemixTypeListener implements RemixTypeAdapter.OnRemixTypeListener {
    final Audio3dRemixPanelFragment panel;

    public Audio3dRemixTypeListener(Audio3dRemixPanelFragment fragment) {
        this.panel = fragment;
    }

    /**
     * 选中
     * @param remixBean
     */
    @Override
    public void onRemixSelected(RemixBean remixBean) {
        if (remixBean == null) {
            return;
        }
        // Marks the bean as selected, then applies it; both steps run only for a non-null bean.
        Audio3dRemixPanelFragment.selectRemix(this.panel,remixBean);
        Audio3dRemixPanelFragment.applyRemix(this.panel,remixBean);
    }

    /**
     * 点击
     * @param remixBean
     */
    @Override
    public void onRemixTypeClicked(RemixBean remixBean) {
        // While the view model reports busy, clicks are ignored, and this check runs before the
        // null check.
        if (this.panel.viewModel.isBusy()) {
            return;
        }
        if (remixBean == null) {
            return;
        }
        this.panel.handleRemixTypeClick(remixBean.getRemixType());
    }

    @Override // com.huawei.hms.audioeditor.ui.editor.panel.adapter.RemixTypeAdapter.OnRemixTypeListener
    public void onRemixPreviewed(RemixBean bean) {
        if (bean == null) {
            return;
        }
        Audio3dRemixPanelFragment.previewRemix(this.panel,bean);
    }
}
