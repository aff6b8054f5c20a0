// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.sdk.g;

public class f {
    private final String value;

    public f(String value) { this.value = value; }

    public String toString() { return value; }
}
