// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.viewpager2.widget.ViewPager2;

/** Swiping the pages selects the matching tab. */
public class SoundEffectPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final SoundEffectPanelFragment fragment;

    public SoundEffectPageChangeCallback(SoundEffectPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is recorded even when no matching tab exists.
        SoundEffectPanelFragment.setCurrentTabIndex(fragment, position);
        java.util.List items = SoundEffectPanelFragment.getTabItems(fragment);
        // Guards against a null tab list and a page beyond the tabs. Pages and tabs are matched by
        // position, so both lists must keep the same order.
        if (items != null && position < items.size()) {
            SoundEffectPanelFragment.getTabLayout(fragment).select(
                (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem<?>) items.get(position));
        }
    }
}
