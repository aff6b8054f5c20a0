// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j;

public class ImageViewUtils {
    public static void b(Uri a0, ImageView a1) {}
    public static void c(ImageView a0, Bitmap a1) {}
    public static void d(j a0, Bitmap a1, ImageView a2) {}
    public static void e(Uri a0, ImageView a1) {}
    public static void f(Uri a0, ImageView a1) {}
    public static void g(j a0, Bitmap a1, ImageView a2) {}
    public static void h(j a0, String a1, ImageView a2, Uri a3) {}
}
