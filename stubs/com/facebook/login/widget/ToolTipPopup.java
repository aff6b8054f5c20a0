// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login.widget;

public class ToolTipPopup {
    public static void b(ToolTipPopup popup) {}
    public static void c(ToolTipPopup popup, android.view.View view) {}
}
