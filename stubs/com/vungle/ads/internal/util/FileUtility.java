// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class FileUtility {
    public static ObjectInputStream a(InputStream in) throws IOException { return new ObjectInputStream(in); }
    public static interface ObjectInputStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream a0) throws IOException;
    }
}
