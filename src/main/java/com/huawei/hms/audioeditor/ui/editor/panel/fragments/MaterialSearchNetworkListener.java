// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

/** Network changes reach the search panel. */
public class MaterialSearchNetworkListener {
    private final AudioMaterialSearchPanelFragment fragment;

    public MaterialSearchNetworkListener(AudioMaterialSearchPanelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the connection state unchanged to j, together with the fragment given at
     * construction. Nothing is stored here.
     */
    public void onNetworkChanged(boolean connected) {
        AudioMaterialSearchPanelFragment.j(fragment, connected);
    }
}
