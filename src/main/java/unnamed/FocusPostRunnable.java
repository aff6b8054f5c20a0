/*
 * Requests focus on the held EditText, then posts a ViewActionRunnable with mode 3 to the same
 * view so it runs on a later pass of the view's queue, after focus has been taken.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class FocusPostRunnable implements Runnable {
    public final View view;

    public FocusPostRunnable(EditText editText) {
        this.view = editText;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.requestFocus();
        view.post(new ViewActionRunnable(3, view, false));
    }
}
