/*
 * Packs the arguments of one of two deferred calls into shared Object fields and replays them when
 * run. The ImageRequest constructor sets kind 1, and run passes request, exception, flag, bitmap
 * and callback to ImageDownloader.a. The WeakReference constructor sets kind 0, and run passes its
 * values to yp.i. The fields hold different types per kind, so run's casts only match the
 * constructor that set them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.applovin.impl.yp;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;

import java.lang.ref.WeakReference;

public final class ImageRequestRunnable implements Runnable {

    public final int kind;
    public final Object source;
    public final Object detail;
    public final boolean flag;
    public final Object value;
    public final Object target;

    public ImageRequestRunnable(ImageRequest imageRequest, Exception exception, boolean flag, Bitmap bitmap, ImageRequest.Callback callback) {
        this.kind = 1;
        this.source = imageRequest;
        this.detail = exception;
        this.flag = flag;
        this.value = bitmap;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        Object value = this.value;
        Object detail = this.detail;
        Object source = this.source;
        // Any kind other than 0 takes the ImageDownloader path; the two constructors only ever set
        // 0 or 1.
        switch (kind) {
            case 0:
                yp.i((WeakReference) source, (com.applovin.impl.sdk.ad.b) detail, (com.applovin.impl.sdk.j) value, (Context) target, flag);
                return;
            default:
                ImageDownloader.a((ImageRequest) source, (Exception) detail, flag, (Bitmap) value, (ImageRequest.Callback) target);
                return;
        }
    }

    /**
     * This form stores sdk in value and context in target, the slots run casts them back from.
     */
    public ImageRequestRunnable(WeakReference weakReference, com.applovin.impl.sdk.ad.b ad, com.applovin.impl.sdk.j sdk, Context context, boolean flag) {
        this.kind = 0;
        this.source = weakReference;
        this.detail = ad;
        this.value = sdk;
        this.target = context;
        this.flag = flag;
    }
}
