// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
    public static void a(BaseAdLoader a0, AdLoaderCallback a1) {}
}
