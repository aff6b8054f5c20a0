package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.google.android.material.tabs.TabLayout;

/**
 * Stores the selected tab, then refreshes the content from that stored value. Reselecting or
 * unselecting a tab does nothing.
 */
class AudioEffectTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final AudioEffectFragment fragment;

    public AudioEffectTabSelectedListener(AudioEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The value read from the tab must be an Integer, or the cast throws.
        AudioEffectFragment.setSelectedTab(this.fragment, ((Integer) tab.a).intValue());
        AudioEffectFragment audioEffectFragment = this.fragment;
        AudioEffectFragment.updateTabContent(audioEffectFragment, AudioEffectFragment.getSelectedTab(audioEffectFragment));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
