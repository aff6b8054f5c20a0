// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.views.custom;

public class DateTimePicker {
    public interface OnDateChangeListener {
        /** A time (epoch ms) was picked. */
        default void b(long time) { }
    }
}
