// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.codeless;

import java.util.TimerTask;

public final class ViewIndexer {
    public static void a(String tree, ViewIndexer indexer) {}
    public static void b(ViewIndexer indexer, TimerTask task) {}

    public static final class Companion {
        public void a(com.facebook.GraphResponse response) {}
    }
}
