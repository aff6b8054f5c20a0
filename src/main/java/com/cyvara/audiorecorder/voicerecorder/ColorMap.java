/*
 * Maps the saved theme color name to a primary color resource, a theme style and a background
 * drawable. The constructor reads the name from preferences and applies it once. After themeColor
 * changes, applyTheme must be called again for the resource fields to follow.
 */
package com.cyvara.audiorecorder.voicerecorder;

import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import java.util.ArrayList;

public class ColorMap {
    public static ColorMap instance;
    public final ArrayList<OnThemeColorChangeListener> listeners = new ArrayList<>();
    /**
     * Color name matched in applyTheme; an unknown name falls back to white.
     */
    public String themeColor;
    public int themeStyleRes = 0;
    // Other names callers use for themeStyleRes; applyTheme keeps them equal.
    public int appTheme, colorStyle;
    /**
     * These initial values are replaced by the constructor's applyTheme call.
     */
    public int primaryColorRes = R.color.theme_blue;
    public int backgroundRes = R.drawable.theme_bg_blue;

    public interface OnThemeColorChangeListener {
        void onThemeColorChanged();
    }

    public ColorMap(PrefsImpl prefs) {
        themeColor = prefs.getSettingThemeColor();
        applyTheme();
    }


    public final void applyTheme() {
        // A switch on a String throws NullPointerException for null, so themeColor must be set
        // before this runs.
        switch (themeColor) {
            case "blue":
                this.primaryColorRes = R.color.theme_blue;
                this.themeStyleRes = R.style.AppTheme_Blue;
                this.backgroundRes = R.drawable.theme_bg_blue;
                break;

            case "green":
                this.primaryColorRes = R.color.theme_green;
                this.themeStyleRes = R.style.AppTheme_Green;
                this.backgroundRes = R.drawable.theme_bg_green;
                break;

            case "pink":
                this.primaryColorRes = R.color.theme_pink;
                this.themeStyleRes = R.style.AppTheme_Pink;
                this.backgroundRes = R.drawable.theme_bg_pink;
                break;

            case "purple":
                this.primaryColorRes = R.color.theme_purple;
                this.themeStyleRes = R.style.AppTheme_Purple;
                this.backgroundRes = R.drawable.theme_bg_purple;
                break;

            case "teal":
                this.primaryColorRes = R.color.theme_teal;
                this.themeStyleRes = R.style.AppTheme_Teal;
                // teal shares the green background drawable.
                this.backgroundRes = R.drawable.theme_bg_green;
                break;

            case "brown":
                this.primaryColorRes = R.color.theme_brown;
                this.themeStyleRes = R.style.AppTheme_Brown;
                this.backgroundRes = R.drawable.theme_bg_brown;
                break;

            case "red":
                this.primaryColorRes = R.color.theme_red;
                this.themeStyleRes = R.style.AppTheme_Red;
                this.backgroundRes = R.drawable.theme_bg_red;
                break;

            case "orange":
                this.primaryColorRes = R.color.theme_orange;
                this.themeStyleRes = R.style.AppTheme_Orange;
                this.backgroundRes = R.drawable.theme_bg_orange;
                break;

            // Any name not listed above, including an empty one, lands here.
            case "white": default:
                this.primaryColorRes = R.color.theme_white;
                this.themeStyleRes = R.style.AppTheme_White;
                this.backgroundRes = R.drawable.theme_bg_white;
                break;
        }
        appTheme = colorStyle = themeStyleRes;
    }
}
