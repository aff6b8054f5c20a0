// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login;

import java.util.Date;

public class DeviceAuthDialog {
    public static void g0(DeviceAuthDialog dialog) {}
    public static void i(DeviceAuthDialog dialog, String accessToken, Date expiration, Date dataAccessExpiration, com.facebook.GraphResponse response) {}
    public static void o(DeviceAuthDialog dialog, android.view.View view) {}
}
