// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.network.embedded;

public class m9 {
    public interface b {
        m9 create(z8 call);
    }

    public static m9 a(m9 target, z8 call) {
        return target;
    }
}
