/*
 * Bridges TabLayout selection to a Kotlin callback by passing the selected tab's tag as an
 * Integer; reselect and unselect events are ignored.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.google.android.material.tabs.TabLayout;

class AudioEffectTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSelected;

    public AudioEffectTabSelectedListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag must be an Integer or null; a tag of any other type throws ClassCastException
        // here.
        onSelected.invoke((Integer) tab.getTag());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
