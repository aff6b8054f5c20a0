package com.cyvara.audiorecorder.voicerecorder;

import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import java.util.ArrayList;

/**
 * Resolves the stored theme name into a primary colour, a style and a background resource.
 */
public class ColorMap {
    public static ColorMap instance;
    public final ArrayList<OnThemeColorChangeListener> listeners = new ArrayList<>();
    public String themeColor;
    public int themeStyleRes = 0;
    // Other names callers use for themeStyleRes; applyTheme keeps them equal.
    public int appTheme, colorStyle;
    /**
     * These blue defaults are overwritten at once by applyTheme in the constructor.
     */
    public int primaryColorRes = 2131100563;
    public int backgroundRes = 2131231842;

    public interface OnThemeColorChangeListener {
        void onThemeColorChanged();
    }

    public ColorMap(PrefsImpl prefs) {
        // A null setting would make the string switch throw NullPointerException.
        themeColor = prefs.getSettingThemeColor();
        applyTheme();
    }


    public final void applyTheme() {
        // Matching is case-sensitive. Any unlisted name falls through to the white set. Call
        // applyTheme again after changing themeColor.
        switch (themeColor) {
            case "blue":
                this.primaryColorRes = 2131100563;
                this.themeStyleRes = 2132082743;
                this.backgroundRes = 2131231842;
                break;

            case "green":
                this.primaryColorRes = 2131100577;
                this.themeStyleRes = 2132082749;
                this.backgroundRes = 2131231844;
                break;

            case "pink":
                this.primaryColorRes = 2131100586;
                this.themeStyleRes = 2132082750;
                this.backgroundRes = 2131231846;
                break;

            case "purple":
                this.primaryColorRes = 2131100575;
                this.themeStyleRes = 2132082751;
                this.backgroundRes = 2131231845;
                break;

            // Teal reuses the green background resource and differs only in colour and style.
            case "teal":
                this.primaryColorRes = 2131100597;
                this.themeStyleRes = 2132082754;
                this.backgroundRes = 2131231844;
                break;

            case "brown":
                this.primaryColorRes = 2131100568;
                this.themeStyleRes = 2132082744;
                this.backgroundRes = 2131231843;
                break;

            case "red":
                this.primaryColorRes = 2131100592;
                this.themeStyleRes = 2132082752;
                this.backgroundRes = 2131231847;
                break;

            case "orange":
                this.primaryColorRes = 2131100571;
                this.themeStyleRes = 2132082746;
                this.backgroundRes = 2131231849;
                break;

            case "white": default:
                this.primaryColorRes = 2131100763;
                this.themeStyleRes = 2132082755;
                this.backgroundRes = 2131231848;
                break;
        }
        appTheme = colorStyle = themeStyleRes;
    }
}
