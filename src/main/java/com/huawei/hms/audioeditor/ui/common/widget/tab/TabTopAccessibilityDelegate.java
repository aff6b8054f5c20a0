/*
 * Builds the spoken description of a tab for accessibility services. It fills the recycler_tab
 * format with the one-based position, the title, the selected or unselected word, the tab count
 * and the clickable word, then appends a gesture hint. It also removes the click and long-click
 * actions from the node.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

import java.util.Locale;

class TabTopAccessibilityDelegate extends View.AccessibilityDelegate {
    final TabTop tabTop;

    final int position;

    public TabTopAccessibilityDelegate(TabTop tabTop, int position) {
        this.tabTop = tabTop;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info leaves the node untouched.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Tabs without a title keep the default node info, including their click actions.
        if (TextUtils.isEmpty(TabTop.getItemOf(tabTop).title)) {
            return;
        }
        if (TabTop.getItemOf(tabTop).selected) {
            // position + 1 turns the zero-based index into a spoken place. For example, index 2
            // becomes 3, alongside a count from TabTop.getPosition such as 5.
            info.setContentDescription(String.format(Locale.ROOT, tabTop.getResources().getString(
                R.string.recycler_tab),
                DigitalLocal.format(position + 1),
                TabTop.getItemOf(tabTop).title,
                tabTop.getResources().getString(R.string.view_selected),
                DigitalLocal.format(TabTop.getPosition(tabTop)),
                tabTop.getResources().getString(R.string.accessibility_clickable))
                + tabTop.getResources().getString(R.string.control_double_finger_page));
        } else {
            info.setContentDescription(String.format(Locale.ROOT, tabTop.getResources().getString(
                R.string.recycler_tab),
                DigitalLocal.format(position + 1),
                TabTop.getItemOf(tabTop).title,
                tabTop.getResources().getString(R.string.view_no_selected),
                DigitalLocal.format(TabTop.getPosition(tabTop)),
                tabTop.getResources().getString(R.string.accessibility_clickable))
                + tabTop.getResources().getString(R.string.control_double_finger_page));
        }
        // This is reached only for titled tabs, since untitled ones returned earlier.
        info.setClickable(false);
        info.setLongClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
        info.removeAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);

    }
}
