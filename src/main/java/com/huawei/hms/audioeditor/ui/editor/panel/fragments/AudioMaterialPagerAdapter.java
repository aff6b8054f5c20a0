/*
 * ViewPager2 adapter with a single page whose fragment is obtained from the material panel.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class AudioMaterialPagerAdapter extends FragmentStateAdapter {
    final AudioMaterialPanelFragment fragment;

    public AudioMaterialPagerAdapter(AudioMaterialPanelFragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // Every position maps to the fragment held by the panel; with an item count of one, only
        // position 0 is requested.
        return AudioMaterialPanelFragment.getMaterialFragment(this.fragment);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
