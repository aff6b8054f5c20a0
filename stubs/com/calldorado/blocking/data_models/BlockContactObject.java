// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking.data_models;

public class BlockContactObject {
    public String a, b, c;
    public boolean d;
}
