/*
 * A single tab view in the strip. It inflates its layout, takes a TabItem through bind, and
 * restyles its title and underline indicator whenever the owning layout reports a selection
 * change. bind applies the full style once, in the unselected state, and installs an accessibility
 * delegate. Later calls to onTabSelectionChanged restyle only the parts that change and keep the
 * item's selected flag in step for the delegate.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

public class TabTop extends RelativeLayout implements TabSelector.ChipClickListener<TabItem<?>> {

    private RelativeLayout container;
    private TextView titleView;
    private View indicator;
    private TabItem<?> tabItem;

    private int position;

    /**
     * size is the total number of tabs. It is stored in position and read through getPosition as
     * the tab count, not as this tab's index.
     */
    public TabTop(Context context, int size) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.audio_tab_top_layout, this);

        container = findViewById(R.id.rl_root);
        titleView = findViewById(R.id.tv_name);
        // The title is mirrored horizontally under right-to-left direction, while TabTopLayout
        // forces its row of tabs to left-to-right.
        if (LayoutDirectionUtil.isRtl()) {
            titleView.setScaleX(-1.0f);
        } else {
            titleView.setScaleX(1.0f);
        }
        indicator = findViewById(R.id.tab_top_indicator);
        ImageView imageView = findViewById(R.id.iv_tab_icon);
        position = size;
    }

    public TabItem<?> getItem() {
        return tabItem;
    }

    /**
     * index is the zero-based place of the tab, used by the delegate for its spoken position. The
     * style is set before selected is cleared, so each tab starts unselected until the layout
     * selects one.
     */
    public void bind(@NonNull TabItem<?> tabItem, int index) {
        this.tabItem = tabItem;
        updateStyle(false, true);
        this.tabItem.selected = false;
        TabTopAccessibilityDelegate tabTopAccessibilityDelegate = new TabTopAccessibilityDelegate(this, index);
        this.setAccessibilityDelegate(tabTopAccessibilityDelegate);
    }

    /**
     * isFirst applies the one-time setup of padding, visibility, default size and title. selected
     * then chooses between the selected and the normal look.
     */
    private void updateStyle(boolean selected, boolean isFirst) {
        Typeface typeface = Typeface.create(tabItem.titleFont, Typeface.NORMAL);
        titleView.setTypeface(typeface);
        if (isFirst) {
            container.setPaddingRelative(tabItem.paddingStart, 0, tabItem.paddingEnd, 0);
            titleView.setVisibility(View.VISIBLE);
            // The default size is 14 dp for largeText items and 16 dp otherwise, replaced by
            // normalTextSize when that is non-zero.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabItem.largeText ? 14 : 16);
            if (tabItem.normalTextSize != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabItem.normalTextSize);
            }
            if (!TextUtils.isEmpty(tabItem.title)) {
                titleView.setText(tabItem.title);
            }
        }
        if (selected) {
            if (tabItem.selectedTextSize != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabItem.selectedTextSize);
            }
            // Measuring with unspecified specs gives the title width before the indicator is sized
            // to it. The indicator is 2 dp tall and sits 4 dp above the bottom, and it is shown
            // only for largeText items.
            measure(0, 0);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleView.getMeasuredWidth(),
                    LayoutDirectionUtil.dp2Px(2.0f));
            params.setMarginStart(titleView.getLeft());
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = LayoutDirectionUtil.dp2Px(4.0f);
            indicator.setLayoutParams(params);
            indicator.setVisibility(tabItem.largeText ? View.VISIBLE : View.GONE);
            titleView.setTextColor(toColor(tabItem.selectedColor));
            titleView.setAlpha(1f);
            titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            if (tabItem.normalTextSize != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabItem.normalTextSize);
            }
            indicator.setVisibility(View.GONE);
            titleView.setTextColor(toColor(tabItem.normalColor));
            titleView.setAlpha(1f);
            titleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    @Override
    public void onTabSelectionChanged(int index, @Nullable TabItem<?> oldTabItem,
        @NonNull TabItem<?> newTabItem) {
        // Ignores events that neither leave nor enter this tab, and a repeated selection of the
        // same item, so only the old and the new tab restyle.
        if ((oldTabItem != tabItem && newTabItem != tabItem) || oldTabItem == newTabItem) {
            return;
        }
        if (oldTabItem == tabItem) {
            tabItem.selected = false;
            updateStyle(false, false);
        } else {
            tabItem.selected = true;
            updateStyle(true, false);
        }
    }

    /**
     * Accepts a string parsed by Color.parseColor, such as "#FF0000", or an Integer color value.
     */
    @ColorInt
    private int toColor(Object color) {
        if (color instanceof String) {
            return Color.parseColor((String) color);
        } else {
            return (int) color;
        }
    }

    /**
     * Returns the tab count given at construction, not this tab's own index.
     */
    public static int getPosition(TabTop tabTop) {
        return tabTop.position;
    }

    public static TabItem getItemOf(TabTop tabTop) {
        return tabTop.tabItem;
    }
}
