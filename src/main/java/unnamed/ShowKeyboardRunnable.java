/*
 * When run, requests the soft keyboard for the stored view, looking up InputMethodManager through
 * that view's context.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Passing 0 as the flags makes a plain request, with neither SHOW_IMPLICIT nor
        // SHOW_FORCED.
        View view = this.view;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
