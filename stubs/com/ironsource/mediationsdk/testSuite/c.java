// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk.testSuite;

public class c {
    public interface a_2 {
        void onUIReady();
    }
}
