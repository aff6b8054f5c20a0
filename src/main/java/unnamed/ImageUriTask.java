/*
 * Runnable that applies a URI to an ImageView through one of three static ImageViewUtils methods,
 * chosen by kind.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageUriTask implements Runnable {
    public final int kind;
    public final Uri uri;
    public final ImageView imageView;

    /**
     * The two-argument constructor always yields kind 0, so run calls ImageViewUtils.b.
     */
    public ImageUriTask(Uri uri, ImageView imageView) {
        this.kind = 0;
        this.uri = uri;
        this.imageView = imageView;
    }

    /**
     * Takes the view first and the uri second, the reverse of the other constructor. Kind 1
     * selects e, and any value other than 0 or 1 selects f.
     */
    public ImageUriTask(ImageView imageView, Uri uri, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Uri uri = this.uri;
        ImageView imageView = this.imageView;
        switch (kind) {
            case 0:
                ImageViewUtils.b(uri, imageView);
                return;
            case 1:
                ImageViewUtils.e(uri, imageView);
                return;
            default:
                ImageViewUtils.f(uri, imageView);
                return;
        }
    }
}
