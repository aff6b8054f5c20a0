// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.android;

/** The SDK's data-binding mapper; it maps no layouts. Plain, as the data-binding runtime is not available here. */
public class DataBinderMapperImpl {
}
