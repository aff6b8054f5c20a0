/*
 * Maps a DynamicScheme to a fixed Double, or to null, chosen by a kind index set at construction;
 * the scheme's contents never affect the result. The cast and getClass() call in each case make a
 * non-DynamicScheme input throw ClassCastException and a null input throw NullPointerException
 * before any value is returned.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeValueFunction implements Function {
    /**
     * Any int is accepted; values outside 0 to 28, negatives included, fall to the default of
     * 92.0.
     */
    public final int kind;

    public DynamicSchemeValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // These boxed values are created on every call, whichever case runs.
        Double tone100 = Double.valueOf(100.0d);
        Double tone30 = Double.valueOf(30.0d);
        Double tone90 = Double.valueOf(90.0d);
        // Kinds 0, 2, 4, 6, 8, 10, 12, 15, 17, 18, 20, 22, 24, 26 and 28 return null, so callers
        // must accept a missing value.
        switch (this.kind) {
            case 0:
                ((DynamicScheme) obj).getClass();
                return null;
            case 1:
                ((DynamicScheme) obj).getClass();
                // Non-null results are as follows: 1 gives 94.0; 3, 7 and 9 give 100.0; 5 and 21
                // give 30.0; 11, 16, 23 and 25 give 90.0; 13 gives 0.0; 14 gives 0.12; 19 gives
                // 40.0; 27 gives 98.0.
                return Double.valueOf(94.0d);
            case 2:
                ((DynamicScheme) obj).getClass();
                return null;
            case 3:
                ((DynamicScheme) obj).getClass();
                return tone100;
            case 4:
                ((DynamicScheme) obj).getClass();
                return null;
            case 5:
                ((DynamicScheme) obj).getClass();
                return tone30;
            case 6:
                ((DynamicScheme) obj).getClass();
                return null;
            case 7:
                ((DynamicScheme) obj).getClass();
                return tone100;
            case 8:
                ((DynamicScheme) obj).getClass();
                return null;
            case 9:
                ((DynamicScheme) obj).getClass();
                return tone100;
            case 10:
                ((DynamicScheme) obj).getClass();
                return null;
            case 11:
                ((DynamicScheme) obj).getClass();
                return tone90;
            case 12:
                ((DynamicScheme) obj).getClass();
                return null;
            case 13:
                ((DynamicScheme) obj).getClass();
                return Double.valueOf(0.0d);
            case 14:
                ((DynamicScheme) obj).getClass();
                // This is the only fractional value; every other non-null result is a whole
                // number.
                return Double.valueOf(0.12d);
            case 15:
                ((DynamicScheme) obj).getClass();
                return null;
            case 16:
                ((DynamicScheme) obj).getClass();
                return tone90;
            case 17:
                ((DynamicScheme) obj).getClass();
                return null;
            case 18:
                ((DynamicScheme) obj).getClass();
                return null;
            case 19:
                ((DynamicScheme) obj).getClass();
                return Double.valueOf(40.0d);
            case 20:
                ((DynamicScheme) obj).getClass();
                return null;
            case 21:
                ((DynamicScheme) obj).getClass();
                return tone30;
            case 22:
                ((DynamicScheme) obj).getClass();
                return null;
            case 23:
                ((DynamicScheme) obj).getClass();
                return tone90;
            case 24:
                ((DynamicScheme) obj).getClass();
                return null;
            case 25:
                ((DynamicScheme) obj).getClass();
                return tone90;
            case 26:
                ((DynamicScheme) obj).getClass();
                return null;
            case 27:
                ((DynamicScheme) obj).getClass();
                return Double.valueOf(98.0d);
            case 28:
                ((DynamicScheme) obj).getClass();
                return null;
            default:
                ((DynamicScheme) obj).getClass();
                return Double.valueOf(92.0d);
        }
    }
}
