// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import java.util.List;

public interface md {
    List a(String a0, boolean a1, boolean a2) throws nd.c;
}
