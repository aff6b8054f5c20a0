// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.views;

public class WeatherCardLayout {
    public interface WeatherCardListener {
        /** The card was tapped. */
        default void a() { }
    }
}
