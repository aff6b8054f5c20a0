// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
