// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.embedded;

public class ba {
}
