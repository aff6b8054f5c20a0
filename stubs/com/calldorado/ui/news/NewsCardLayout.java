// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calldorado.ui.news.data.NewsItemKotlin;

public class NewsCardLayout extends FrameLayout {
    public static int s;
    public final Context l;
    public View c, q;
    public TextView d, f, h, i;
    public ImageView g;
    public NewsItemKotlin o, b;
    public boolean m;
    public int p;
    /** Time of the last handled click (elapsed ms). */
    public long r;
    public OnCardClickedListener n;

    public interface OnCardClickedListener {
        void a(NewsItemKotlin item);
        default void c(NewsItemKotlin item) { a(item); }
    }

    public NewsCardLayout(Context ctx) {
        super(ctx);
        l = ctx;
        c = q = this;
        d = new TextView(ctx);
        f = new TextView(ctx);
        h = new TextView(ctx);
        i = new TextView(ctx);
        g = new ImageView(ctx);
    }
}
