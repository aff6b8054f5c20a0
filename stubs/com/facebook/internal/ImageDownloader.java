// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class ImageDownloader {
    public static void a(ImageRequest request, Exception error, boolean cached, android.graphics.Bitmap bitmap, ImageRequest.Callback callback) {}
}
