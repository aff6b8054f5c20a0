/*
 * Click handler for one tab. It holds the owning layout and the tab item it stands for, and on
 * click asks the layout to select that item.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabItem item;

    final TabTopLayout layout;

    public TabClickListener(TabTopLayout layout, TabItem item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TabTopLayout.selectTabItem(layout, item);
    }
}
