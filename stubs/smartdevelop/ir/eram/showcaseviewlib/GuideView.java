// Stand-in for the ShowcaseView library's GuideView (not the vendor's code): only the members this project calls.
package smartdevelop.ir.eram.showcaseviewlib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/** A full-screen overlay; a tap (DismissType.anywhere) or dismiss() removes it and tells the listener. */
public class GuideView extends FrameLayout {
    public static int F;
    public float m, q, r, t;
    private GuideListener listener;

    public GuideView(Context context) {
        super(context);
        // Any tap dismisses here, whatever DismissType was set; the library follows the chosen
        // type.
        setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static class Builder {
        private final GuideView view;

        public Builder(Context context) {
            view = new GuideView(context);
        }

        public Builder setTitle(String title) {
            view.setContentDescription(title);
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setTitleTextSize(int size) {
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            return this;
        }

        public Builder setDismissType(DismissType type) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, which highlights the target view.
         */
        public Builder setTargetView(View target) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            view.listener = listener;
            return this;
        }

        public GuideView build() {
            return view;
        }
    }
}
