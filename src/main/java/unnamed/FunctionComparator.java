/*
 * Adapts a Kotlin two-argument function to Comparator by calling it for each comparison and
 * returning its Integer result, so ordering follows the function's signs.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator<T> implements Comparator<T> {

    public final Function2<? super T, ? super T, Integer> comparison;

    public FunctionComparator(Function2<? super T, ? super T, Integer> comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(T o1, T o2) {
        // A null result from the function throws a NullPointerException at unboxing.
        return ((Number) comparison.invoke(o1, o2)).intValue();
    }
}
