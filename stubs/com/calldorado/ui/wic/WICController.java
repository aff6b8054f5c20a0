// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

public class WICController {
    public Object e;

    public void d() { }
}
