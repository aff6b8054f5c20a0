/*
 * Keeps the Compose accessibility delegate's cached list of enabled services in step with the
 * system's accessibility on/off state.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.collections.CollectionsKt;

public final class ComposeAccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public ComposeAccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean enabled) {
        AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = this.delegate;
        // When accessibility is enabled, the list is queried again from the manager; -1 sets every
        // feedback-type bit, so services of any feedback type are included. When it is disabled,
        // the list becomes empty rather than keeping old entries.
        androidComposeViewAccessibilityDelegateCompat.i = enabled ? androidComposeViewAccessibilityDelegateCompat.f.getEnabledAccessibilityServiceList(-1) : CollectionsKt.emptyList();
    }
}
