// Stand-in for Google Play services (not the vendor's code): only the members this project calls.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
