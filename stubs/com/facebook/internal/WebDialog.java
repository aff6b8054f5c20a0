// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public class WebDialog {
    public static void a(WebDialog dialog, android.view.View view) {}
    public static void b(WebDialog dialog, android.content.DialogInterface dialogInterface) {}
}
