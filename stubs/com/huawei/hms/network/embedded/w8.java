// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.embedded;

import java.io.IOException;

/** Request interceptor; there is no network here. */
public interface w8 {
    z9 b(da request, ba chain) throws IOException;

    static z9 a(da request, ba chain) throws IOException {
        throw new IOException("no network");
    }
}
