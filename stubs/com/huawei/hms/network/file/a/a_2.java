// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.file.a;

public class a_2 {
    public static Object a(a_2 target, Throwable[] errors) {
        return null;
    }
}
