// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.stats;

import java.util.ArrayList;

/** A batch of stat events. */
public class h78 extends ArrayList<Object> {
    public enum h78_2 { STATUS_PENDING, STATUS_SUCCESS, STATUS_FAILED }

    public h78_2 b = h78_2.STATUS_PENDING;
}
