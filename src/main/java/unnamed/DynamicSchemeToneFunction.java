/*
 * Maps a fixed index to a tone value for a DynamicScheme. Every even index from 0 to 28 returns
 * null, each odd index from 1 to 27 returns one of 10, 20, 40, 80, 90 or 100, and any other index
 * returns 96. The scheme's contents are never read; it is only required to be non-null.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeToneFunction implements Function {
    /**
     * Fixed per instance. For example, 1 yields 90.0, 9 yields 20.0 and 22 yields null, while 29,
     * 100 and -1 all yield 96.0.
     */
    public final int toneIndex;

    public DynamicSchemeToneFunction(int toneIndex) {
        this.toneIndex = toneIndex;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // The common tones are boxed once per call, before the switch, so that several cases can
        // return the same Double object; 20.0 and 96.0 are boxed only inside their own case.
        int index = this.toneIndex;
        Double tone90 = Double.valueOf(90.0d);
        Double tone80 = Double.valueOf(80.0d);
        Double tone10 = Double.valueOf(10.0d);
        Double tone40 = Double.valueOf(40.0d);
        Double tone100 = Double.valueOf(100.0d);
        DynamicScheme dynamicScheme = (DynamicScheme) input;
        // Odd indices map as follows: 1 gives 90, 3 gives 80, 5 gives 40, 7 gives 10, 9 gives 20,
        // 11 gives 40, 13 gives 80, 15 gives 10, 17 gives 90, 19 gives 40, 21 and 23 give 100, 25
        // gives 90 and 27 gives 80.
        switch (index) {
            case 0:
                // Calling getClass() on a null scheme throws NullPointerException, so every case,
                // including those returning null, rejects a null input.
                dynamicScheme.getClass();
                return null;
            case 1:
                dynamicScheme.getClass();
                return tone90;
            case 2:
                dynamicScheme.getClass();
                return null;
            case 3:
                dynamicScheme.getClass();
                return tone80;
            case 4:
                dynamicScheme.getClass();
                return null;
            case 5:
                dynamicScheme.getClass();
                return tone40;
            case 6:
                dynamicScheme.getClass();
                return null;
            case 7:
                dynamicScheme.getClass();
                return tone10;
            case 8:
                dynamicScheme.getClass();
                return null;
            case 9:
                dynamicScheme.getClass();
                return Double.valueOf(20.0d);
            case 10:
                dynamicScheme.getClass();
                return null;
            case 11:
                dynamicScheme.getClass();
                return tone40;
            case 12:
                dynamicScheme.getClass();
                return null;
            case 13:
                dynamicScheme.getClass();
                return tone80;
            case 14:
                dynamicScheme.getClass();
                return null;
            case 15:
                dynamicScheme.getClass();
                return tone10;
            case 16:
                dynamicScheme.getClass();
                return null;
            case 17:
                dynamicScheme.getClass();
                return tone90;
            case 18:
                dynamicScheme.getClass();
                return null;
            case 19:
                dynamicScheme.getClass();
                return tone40;
            case 20:
                dynamicScheme.getClass();
                return null;
            case 21:
                dynamicScheme.getClass();
                return tone100;
            case 22:
                dynamicScheme.getClass();
                return null;
            case 23:
                dynamicScheme.getClass();
                return tone100;
            case 24:
                dynamicScheme.getClass();
                return null;
            case 25:
                dynamicScheme.getClass();
                return tone90;
            case 26:
                dynamicScheme.getClass();
                return null;
            case 27:
                dynamicScheme.getClass();
                return tone80;
            case 28:
                dynamicScheme.getClass();
                return null;
            // The default covers index 29 and above, as well as every negative index.
            default:
                dynamicScheme.getClass();
                return Double.valueOf(96.0d);
        }
    }
}
