// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

public class StringUtil {
    public interface CalculateSunTimeFinished {
        /** The sunrise/sunset text is ready. */
        default void h(String text) { }
    }
}
