// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

public class CallLogAdapter {
    public static class h78 {
        public android.widget.CheckBox f;
    }
}
