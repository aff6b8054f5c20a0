// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.embedded;

import java.net.UnknownHostException;
import java.util.List;

/** Host lookup; there is no network here. */
public interface l9 {
    List lookup(String host) throws UnknownHostException;

    static List a(String host) throws UnknownHostException {
        throw new UnknownHostException("no network: " + host);
    }
}
