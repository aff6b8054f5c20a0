// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.c1o.sdk.framework;

public class TUException extends Exception {
}
