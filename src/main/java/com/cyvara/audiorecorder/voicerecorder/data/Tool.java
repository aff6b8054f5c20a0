/*
 * Holds a Drawable and a String fixed at construction and exposes them through getters with no
 * setters, so an instance never changes after it is built.
 */
package com.cyvara.audiorecorder.voicerecorder.data;

import android.graphics.drawable.Drawable;

/**
 * One entry of the tools grid: an icon and its label.
 */
public class Tool {
    private final Drawable drawable;
    private final String text;

    public Tool(Drawable drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }
}
