// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class DialogPresenter {
    public static void a(com.facebook.CallbackManager manager, int requestCode, Object resultRef, android.util.Pair result) {}
}
