// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
// Kotlin, because Java forbids the nested class b inside b that the callers name.
package com.ironsource.mediationsdk.testSuite

import android.webkit.WebView

class e {
    class b {
        @JvmField var f = false
        lateinit var c: WebView

        class b {
            fun onUIReady() {}
        }
    }
}
