// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
