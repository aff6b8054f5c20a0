// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

public interface uaY {
    enum AZo { ERROR_NO_FILL, ERROR_GENERIC }

    interface h78 {
        void a();
        void f(AdResultSet set);
    }
}
