// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public static void e(MRAIDPresenter a0, long a1) {}
    public static void g(MRAIDPresenter a0, boolean a1, String a2, String a3) {}
}
