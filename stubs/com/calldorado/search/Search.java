// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.search;

public interface Search {
    interface h78 { }
}
