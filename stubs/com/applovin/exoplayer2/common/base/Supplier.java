// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.exoplayer2.common.base;

public interface Supplier<T> {
    T get();
}
