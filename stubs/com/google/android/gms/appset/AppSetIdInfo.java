// Stand-in for Google Play services (not the vendor's code): only the members this project calls.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
