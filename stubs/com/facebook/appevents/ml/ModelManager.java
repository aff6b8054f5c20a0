// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

public final class ModelManager {
    public static final class TaskHandler {
        public static final class Companion {
            public static void a(List slaves, File file) {}
            public static void b(TaskHandler handler, Model model, File file) {}
        }
    }
}
