// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

/** Network changes reach the sound effect page. */
public class NetworkChangeCallback {
    private final SoundEffectItemFragment fragment;

    public NetworkChangeCallback(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the state unchanged to accessUpdateNetworkFlag for the page given at construction.
     * Nothing is kept here.
     */
    public void onNetworkChanged(boolean connected) {
        SoundEffectItemFragment.accessUpdateNetworkFlag(fragment, connected);
    }
}
