/*
 * Back-press callback that forwards each handled back press to the supplied Kotlin function; the
 * enabled flag passed in decides whether the dispatcher routes presses to it at all.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.R;

class AudioEffectBackPressedCallback extends OnBackPressedCallback {
    final kotlin.jvm.functions.Function0<kotlin.Unit> onBack;

    public AudioEffectBackPressedCallback(boolean enabled, kotlin.jvm.functions.Function0<kotlin.Unit> onBack) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke();
    }
}
