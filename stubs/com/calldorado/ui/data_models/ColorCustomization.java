// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.data_models;

import android.content.Context;
import android.graphics.Color;

/** The SDK's default light colour scheme. */
public class ColorCustomization {
    public int getAccentColor() { return 0xFF1E88E5; }
    public int getAccentColor(Context c) { return getAccentColor(); }
    public int getChipBackgroundColor() { return getListBackgroundColor(); }
    public int getBackgroundColor() { return Color.WHITE; }
    public int getBackgroundColor(boolean dark) { return dark ? 0xFF121212 : Color.WHITE; }
    public int getTextColor() { return 0xFF212121; }
    public int getHintColor() { return 0xFF9E9E9E; }
    public int getListBackgroundColor() { return 0xFFF5F5F5; }
    public int getSelectedTextColor() { return getAccentColor(); }
    public int a() { return getSelectedTextColor(); }
    public int i() { return getTextColor(); }
    public int l() { return getBackgroundColor(); }
    public int q(Context c) { return getAccentColor(); }
    public int v(boolean dark) { return getBackgroundColor(dark); }
}
