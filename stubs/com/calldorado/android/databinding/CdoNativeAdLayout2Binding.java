// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.android.databinding;

public class CdoNativeAdLayout2Binding {
}
