package unnamed;

import kotlin.jvm.functions.Function1;

// Ignores its argument and always returns null.
public final class NullFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
