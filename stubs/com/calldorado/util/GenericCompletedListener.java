// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

public interface GenericCompletedListener {
}
