/*
 * Plain holder for one tab's look and state: title, font name, two colors of a caller-chosen type,
 * text sizes, paddings, and the selected flag that the tab view and its accessibility delegate
 * read.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

public class TabItem<Color> {
    public String title;

    public String titleFont = "Helvetica";

    public Color normalColor;
    public Color selectedColor;

    /**
     * A text size of 0 means unset, and the tab view then keeps its default size.
     */
    public int normalTextSize;
    public int selectedTextSize;

    public boolean selected;
    public boolean largeText;

    public int paddingStart;
    public int paddingEnd;

    public TabItem(String title, boolean largeSize, Color normalColor, Color selectedColor, int normalTextSize,
                   int selectedTextSize, int paddingStart, int paddingEnd) {
        this.title = title;
        this.largeText = largeSize;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
