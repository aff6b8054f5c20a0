/*
 * Forwards each system back press to the owning fragment's activity, which handles it through
 * goBack, but only while this callback is enabled.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback extends OnBackPressedCallback {
    final BaseFragment fragment;

    public BackPressCallback(BaseFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.activity.goBack();
    }
}
