/*
 * Serves an _Pb as two callbacks. When an icon finishes loading, it rounds the bitmap's corners
 * and sets the result on the ImageView owner.F. When a WicActionButton is clicked, it passes the
 * button's feature view to owner.f.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.calldorado.ui.wic.WicActionButton;
import com.calldorado.ui.wic._Pb;
import com.calldorado.util.AppUtils;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

public final class WicIconCallback implements AppUtils.IconLoadedAsyncCallback, WicActionButton.OnActionClicked {
    public final _Pb owner;

    public WicIconCallback(_Pb owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Bitmap bitmap) {
        _Pb owner = this.owner;
        ImageView imageView = owner.F;
        // b is used both as the side of the blank fallback bitmap and as the corner radius; it
        // comes from CustomizationUtil.b with 6.
        int b = CustomizationUtil.b(owner.a, 6);
        int i = ViewUtil.a;
        Bitmap result;
        if (bitmap == null) {
            // A null icon yields a fully transparent b-by-b bitmap, so the view is still given an
            // image.
            result = Bitmap.createBitmap(b, b, Bitmap.Config.ARGB_8888);
        } else {
            // Rounds every corner of the icon except the top-right one
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(1);
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float f2 = (float) b;
            // The rounded rectangle acts as a mask, and SRC_IN then keeps the icon only where the
            // mask is opaque.
            canvas.drawRoundRect(rectF, f2, f2, paint);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            paint.setXfermode(new PorterDuffXfermode(mode));
            canvas.drawBitmap(bitmap, (Rect) null, rectF, paint);
            // Example: a 100x100 icon with b = 12 gives Rect(12, 0, 100, 88), the block that
            // reaches the top-right corner. Filling it in SRC mode makes that corner square and
            // opaque.
            Rect rect = new Rect(b, 0, width, height - b);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            canvas.drawRect(rect, paint);
            paint.setXfermode(new PorterDuffXfermode(mode));
            // A second SRC_IN pass paints the icon over the opaque block, filling the squared
            // corner with image pixels.
            canvas.drawBitmap(bitmap, (Rect) null, rectF, paint);
            // The source bitmap is recycled once it has been copied, so the loader's bitmap cannot
            // be drawn afterwards.
            bitmap.recycle();
        }
        imageView.setImageBitmap(result);
    }

    @Override
    public final void b(WicActionButton wicActionButton) {
        _Pb owner = this.owner;
        owner.getClass();
        owner.f(wicActionButton.getFeatureView());
    }
}
