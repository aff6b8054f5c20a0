// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.receivers.chain;

public class h78 {
    public static Object g;
}
