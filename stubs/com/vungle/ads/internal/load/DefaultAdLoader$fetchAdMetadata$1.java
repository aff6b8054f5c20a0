// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader a0, Placement a1, Response a2) {}
    public static void b(DefaultAdLoader a0, Throwable a1, Placement a2) {}
}
