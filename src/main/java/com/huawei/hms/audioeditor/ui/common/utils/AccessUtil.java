// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Whether an accessibility service (e.g. TalkBack) is on. */
public final class AccessUtil {
    private AccessUtil() {
    }

    public static boolean isAccessibilityEnabled(Activity activity) {
        // A null activity, or a service that is not an AccessibilityManager, yields false instead
        // of throwing.
        Object service = activity == null ? null : activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // isEnabled reports whether any accessibility service is on, not one service in
        // particular.
        return service instanceof AccessibilityManager && ((AccessibilityManager) service).isEnabled();
    }
}
