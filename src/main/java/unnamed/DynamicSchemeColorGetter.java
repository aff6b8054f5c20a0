/*
 * Function that ignores the scheme's contents and returns a fixed Double or null chosen only by
 * kind, so one class covers many constant lookups. The argument is still cast to DynamicScheme and
 * dereferenced, so a null or a different type fails before any value is returned.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

final public class DynamicSchemeColorGetter implements Function {

    /**
     * Fixed per instance, so apply gives the same result for every scheme passed to one instance.
     */
    public final int kind;

    public DynamicSchemeColorGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {

        int kind = this.kind;

        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Even kinds 0 to 16 return null and odd kinds 1 to 15 return a value; for example, kind 7
        // yields 87.0 and kind 9 yields 50.0.
        switch (kind) {
            case 0:
                // getClass() only serves to throw NullPointerException when the scheme is null.
                dynamicScheme.getClass();
                return null;
            case 1:
                dynamicScheme.getClass();
                return Double.valueOf(98.0d);
            case 2:
                dynamicScheme.getClass();
                return null;
            case 3:
                dynamicScheme.getClass();
                return Double.valueOf(90.0d);
            case 4:
                dynamicScheme.getClass();
                return null;
            case 5:
                dynamicScheme.getClass();
                return Double.valueOf(98.0d);
            case 6:
                dynamicScheme.getClass();
                return null;
            case 7:
                dynamicScheme.getClass();
                return Double.valueOf(87.0d);
            case 8:
                dynamicScheme.getClass();
                return null;
            case 9:
                dynamicScheme.getClass();
                return Double.valueOf(50.0d);
            case 10:
                dynamicScheme.getClass();
                return null;
            case 11:
                dynamicScheme.getClass();
                return Double.valueOf(95.0d);
            case 12:
                dynamicScheme.getClass();
                return null;
            case 13:
                dynamicScheme.getClass();
                return Double.valueOf(90.0d);
            case 14:
                dynamicScheme.getClass();
                return null;
            case 15:
                dynamicScheme.getClass();
                return Double.valueOf(90.0d);
            case 16:
                dynamicScheme.getClass();
                return null;
            // Kind 17 breaks the alternating pattern and returns null like its even neighbours.
            case 17:
                dynamicScheme.getClass();
                return null;
            case 18:
                dynamicScheme.getClass();
                return Double.valueOf(10.0d);
            case 19:
                dynamicScheme.getClass();
                return null;

            case 20:
                dynamicScheme.getClass();
                return Double.valueOf(90.0d);

            // Negative kinds and any kind above 20 also give null.
            default:
                dynamicScheme.getClass();
                return null;
        }
    }
}
