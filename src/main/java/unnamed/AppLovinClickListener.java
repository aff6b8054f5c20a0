/*
 * Turns one View.OnClickListener into three click handlers: the action code picks which static
 * method gets the stored object, cast to that method's type, and the clicked view.
 */
package unnamed;

import android.view.View;

public final class AppLovinClickListener implements View.OnClickListener {
    public final int action;
    public final Object home;

    public AppLovinClickListener(Object obj, int action) {
        this.action = action;
        this.home = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.home;
        switch (i) {
            case 0:
                com.applovin.impl.p9.b((com.applovin.impl.p9) obj, view);
                return;
            case 1:
                com.applovin.impl.u6.a((com.applovin.impl.u6) obj, view);
                return;
            // Every code other than 0 and 1 lands here, so the stored object must then be a y4.
            default:
                com.applovin.impl.y4.b((com.applovin.impl.y4) obj, view);
                return;
        }
    }
}
