// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

import androidx.lifecycle.LifecycleObserver;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

/** With no ad, the onboarding interstitial is never shown. */
public class InterOnboarding implements LifecycleObserver {
    private static final InterOnboarding INSTANCE = new InterOnboarding();

    public final Flow<Boolean> isShowInterOnboarding = StateFlowKt.MutableStateFlow(false);

    public static InterOnboarding getInstance() { return INSTANCE; }
}
