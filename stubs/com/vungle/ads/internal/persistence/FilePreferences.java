// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public class FilePreferences {
    public static void a(FilePreferences a0, Serializable a1) {}
}
