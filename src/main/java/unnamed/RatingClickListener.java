// Submit button of the star-rating dialog (the body is AdButtonClickListener's default kind).
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Built once with all the dialog's parts, so every click goes to the same listener.
     */
    private final AdButtonClickListener body;

    public RatingClickListener(Object activity, RatingBar ratingBar, Object listener, AlertDialog dialog, int kind) {
        // The activity, listener, dialog and kind pass through unchanged.
        body = new AdButtonClickListener(activity, ratingBar, listener, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        // Delegates each click, including its View, to the wrapped listener.
        body.onClick(view);
    }
}
