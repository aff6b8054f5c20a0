/*
 * Runnable that hands a j instance, a bitmap and an ImageView to ImageViewUtils.d or
 * ImageViewUtils.g, depending on kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageViewBitmapTask implements Runnable {
    public final int kind;
    public final ImageView imageView;
    public final com.applovin.impl.sdk.j sdk;
    public final Bitmap bitmap;

    public ImageViewBitmapTask(com.applovin.impl.sdk.j sdk, Bitmap bitmap, ImageView imageView, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ImageView imageView = this.imageView;
        com.applovin.impl.sdk.j sdk = this.sdk;
        Bitmap bitmap = this.bitmap;
        // Kind 0 uses d and any other kind uses g. All three values are captured at construction,
        // so either method receives the same bitmap and view.
        switch (kind) {
            case 0:
                ImageViewUtils.d(sdk, bitmap, imageView);
                return;
            default:
                ImageViewUtils.g(sdk, bitmap, imageView);
                return;
        }
    }
}
