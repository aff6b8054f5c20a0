/*
 * Function0 that tells a CallerIdActivity to show one of two fragments, chosen by the selector
 * given at construction.
 */
package unnamed;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.fragments.AftercallFragment;
import com.calldorado.ui.aftercall.weather.WeatherFragment;

import kotlin.jvm.functions.Function0;

public final class CallerIdAdapter implements Function0 {
    public final int selector;
    public final CallerIdActivity activity;

    public CallerIdAdapter(CallerIdActivity callerIdActivity, int i) {
        this.selector = i;
        this.activity = callerIdActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 shows WeatherFragment and any other value shows AftercallFragment. The result
        // is always null, because the interface requires an Object return.
        switch (this.selector) {
            case 0: {
                CallerIdActivity callerIdActivity = CallerIdActivity.l1;
                this.activity.m1(WeatherFragment.class);
                return null;
            }
            default: {
                CallerIdActivity callerIdActivity = CallerIdActivity.l1;
                this.activity.m1(AftercallFragment.class);
                return null;
            }
        }
    }
}
