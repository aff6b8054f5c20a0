/*
 * Function used with Material color utilities whose behaviour depends on type and on the target it
 * holds. Types 0 to 3 treat target as MaterialDynamicColors, while any other type treats it as a
 * TemperatureCache and looks up the input Hct in the map returned by its b method. Cases 0 and 3
 * ignore the input and return f() or h() of the target. Case 1 builds a new DynamicColor named
 * background, and case 2 returns 10.0 for any scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TemperatureCache;

import java.util.HashMap;
import java.util.function.Function;

public final class SchemeFunction implements Function {
    public final int type;
    public final Object target;

    public SchemeFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return ((MaterialDynamicColors) target).f();
            case 1:
                MaterialDynamicColors materialDynamicColors = (MaterialDynamicColors) target;
                // The getClass calls throw NullPointerException if target or the scheme is null;
                // their results are discarded.
                materialDynamicColors.getClass();
                return new DynamicColor("background", new DynamicSchemeColorGetter(0), new DynamicSchemeColorGetter(1), true, null, null, null);
            case 2:
                MaterialDynamicColors materialDynamicColors2 = (MaterialDynamicColors) target;
                DynamicScheme dynamicScheme2 = (DynamicScheme) input;
                materialDynamicColors2.getClass();
                dynamicScheme2.getClass();
                return Double.valueOf(10.0d);
            case 3:
                return ((MaterialDynamicColors) target).h();
            default:
                // HashMap.get returns null when the Hct has no entry, so this case can yield null.
                return (Double) ((HashMap) ((TemperatureCache) target).b()).get((Hct) input);
        }
    }
}
