/*
 * Shows the remix type dialog when the panel's adapter asks for it, reusing the one dialog
 * instance held by the panel and preselecting the remix type of the tapped entry.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

class Audio3dRemixDialogListener implements Audio3dRemixPanelFragment.OnRemixDialogListener {
    final Audio3dRemixPanelFragment panel;

    public Audio3dRemixDialogListener(Audio3dRemixPanelFragment fragment) {
        this.panel = fragment;
    }

    @Override // com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment.OnRemixDialogListener
    public void onRemixDialogRequested(View view, int position, RemixBean currentBean) {
        // The dialog instance is reused, so if it is still attached it is removed first; showing a
        // fragment that is already added would make the fragment manager throw.
        if (Audio3dRemixPanelFragment.getRemixDialog(this.panel).isAdded()) {
            FragmentTransaction ft = this.panel.getParentFragmentManager().beginTransaction();
            ft.remove(Audio3dRemixPanelFragment.getRemixDialog(this.panel));
            ft.commitAllowingStateLoss();
        }
        Audio3dRemixPanelFragment.getRemixDialog(this.panel).show(this.panel.getParentFragmentManager(), "remixDialog");
        Audio3dRemixPanelFragment.getRemixDialog(this.panel).setRemixType(currentBean.getRemixType());
    }
}
