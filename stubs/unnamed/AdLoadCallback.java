// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;

/** Result of a debug-screen ad load: the button comes back and the progress bar goes away. */
public class AdLoadCallback implements AdCallback2 {
    public final AdFragment fragment;
    public final Button button;
    public final int kind;
    public final ProgressBar progressBar;

    public AdLoadCallback(AdFragment fragment, Button button, int kind, ProgressBar progressBar) {
        this.fragment = fragment;
        this.button = button;
        this.kind = kind;
        this.progressBar = progressBar;
    }

    @Override
    public void f(com.calldorado.ad.AdResultSet set) {
        button.setEnabled(true);
        if (progressBar.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) progressBar.getParent()).removeView(progressBar);
    }
}
