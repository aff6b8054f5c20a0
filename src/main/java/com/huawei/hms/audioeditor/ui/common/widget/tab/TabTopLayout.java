/*
 * Horizontally scrolling strip of tabs. setTabs builds one TabTop per item inside a single
 * left-to-right LinearLayout and registers each as a selection listener. A selection, whether from
 * select or from a tab click, first notifies every listener with the old and the new item, then
 * records the new item and scrolls. The scroll amount is summed from how much of the chosen tab,
 * and of up to two neighbours on one side, is clipped.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabTopLayout extends HorizontalScrollView implements TabSelector<TabTop, TabItem<?>> {

    /**
     * Holds both the TabTop views and outside listeners from addListener. Only the TabTop entries
     * are dropped when the tabs are replaced.
     */
    private List<ChipClickListener<TabItem<?>>> listeners = new ArrayList<>();
    private TabItem<?> selectedTab;
    private List<TabItem<?>> tabs;
    /**
     * Width of one tab in pixels. It is taken once from the first tab scrolled to and reused for
     * every later offset, so all tabs are treated as equally wide.
     */
    int tabWidth;

    public TabTopLayout(Context context) {
        this(context, null);
    }

    public TabTopLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TabTopLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setVerticalScrollBarEnabled(false);
    }

    public void setTabs(@NonNull List<TabItem<?>> tabItems) {
        // An empty list leaves the previous tabs and selection as they are.
        if (tabItems.isEmpty()) {
            return;
        }
        tabs = tabItems;
        LinearLayout tabContainer = getTabContainer(true);
        // The selection is reset, so the next selection reports a null old item.
        selectedTab = null;
        Iterator<ChipClickListener<TabItem<?>>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ChipClickListener<TabItem<?>> next = iterator.next();
            if (next instanceof TabTop) {
                iterator.remove();
            }
        }
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem<?> tabItem = tabItems.get(i);
            TabTop tabTop = new TabTop(getContext(), tabItems.size());
            listeners.add(tabTop);
            tabTop.bind(tabItem, i);
            tabContainer.addView(tabTop);
            tabTop.setOnClickListener(new OnClickRepeatedListener(new TabClickListener(this, tabItem)));
        }
    }

    /**
     * The scroll view's first child is the tab row. It is created on first use, and clearAllTabs
     * empties an existing row.
     */
    private LinearLayout getTabContainer(boolean clearAllTabs) {
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        if (linearLayout == null) {
            linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
        } else if (clearAllTabs) {
            linearLayout.removeAllViews();
        }
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        return linearLayout;
    }

    public void addListener(ChipClickListener<TabItem<?>> switcher) {
        listeners.add(switcher);
    }

    public void select(@NonNull TabItem<?> item) {
        scrollToTab(item);
    }

    public static void selectTabItem(TabTopLayout tabTopLayout, TabItem<?> tabItem) {
        tabTopLayout.scrollToTab(tabItem);
    }

    private void scrollToTab(@NonNull final TabItem<?> tabItem) {
        for (ChipClickListener<TabItem<?>> listener : listeners) {
            // Listeners run before selectedTab changes, so each one sees the previous item as
            // oldTabItem.
            listener.onTabSelectionChanged(tabs.indexOf(tabItem), selectedTab, tabItem);
        }
        selectedTab = tabItem;
        final TabTop top = findTabView(tabItem);
        if (top != null) {
            int mTabWidth;
            int index = tabs.indexOf(tabItem);
            int[] location = new int[2];
            top.getLocationInWindow(location);
            int locationX = location[0];
            if (tabWidth == 0) {
                tabWidth = top.getWidth();
            }
            int centerX = locationX + tabWidth / 2;
            // A tab centred right of the screen middle scrolls forward over itself and up to two
            // tabs on its right. Any other tab scrolls back over itself and up to two tabs on its
            // left.
            if (centerX > DensityUtil.getScreenWidth(getContext()) / 2) {
                mTabWidth = computeScrollOffset(index, 2);
            } else {
                mTabWidth = computeScrollOffset(index, -2);
            }
            scrollTo(getScrollX() + mTabWidth, 0);
        }
    }

    @Nullable
    public TabTop findTabView(@NonNull TabItem<?> tabItem) {
        ViewGroup viewGroup = getTabContainer(false);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TabTop) {
                TabTop tabTop = (TabTop) view;
                if (tabTop.getItem() == tabItem) {
                    return tabTop;
                }
            }
        }
        return null;
    }

    /**
     * Sums the hidden widths for indexes from index+offset through index, skipping those outside
     * the list. For example, index 0 with offset -2 checks -2 and -1, both skipped, then 0, so
     * only tab 0 counts, and it is subtracted.
     */
    private int computeScrollOffset(int index, int offset) {
        int i = 0;
        for (int j = 0; j <= Math.abs(offset); j++) {
            int k;
            if (offset < 0) {
                k = offset + j;
            } else {
                k = offset - j;
            }
            int nearbyTabIndex = index + k;
            if (nearbyTabIndex < 0 || nearbyTabIndex >= tabs.size()) {
                continue;
            }
            if (offset < 0) {
                i -= measureHiddenWidth(nearbyTabIndex, false);
            } else {
                i += measureHiddenWidth(nearbyTabIndex, true);
            }
        }
        return i;
    }

    /**
     * Returns how many pixels of the tab lie outside its visible rect on one side, capped at
     * tabWidth. It returns 0 when no view matches the item.
     */
    private int measureHiddenWidth(int index, boolean rightToLeft) {
        int i = 0;
        TabItem<?> nearbyTabItem = tabs.get(index);
        View nearbyTab = findTabView(nearbyTabItem);
        if (nearbyTab == null) {
            return 0;
        }
        Rect displayLayout = new Rect();
        nearbyTab.getLocalVisibleRect(displayLayout);
        if (rightToLeft) {
            // With tabWidth 200, a visible right edge of 150 gives 50, and a right edge of 250
            // gives 200.
            if (displayLayout.right > tabWidth) {
                i = tabWidth;
            } else {
                i = tabWidth - displayLayout.right;
            }
        } else if (displayLayout.left <= (-tabWidth)) {
            i = tabWidth;
        } else if (displayLayout.left > 0) {
            i = displayLayout.left;
        }
        return i;
    }
}
