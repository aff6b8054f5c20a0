package unnamed;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument function into a Comparator.
 */
public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 function2) {
        this.comparison = function2;
    }

    @Override
    public final int compare(Object first, Object second) {
        int[] ints = AndroidComposeViewAccessibilityDelegateCompat.P;
        // The function must return a Number, and its int value is the result. A long result is
        // truncated to int.
        return ((Number) this.comparison.invoke(first, second)).intValue();
    }
}
