/*
 * Forwards each click and the clicked view to the after-call view's static handlers:
 * onPrimaryClick for kind 0 and onSecondaryClick for any other kind.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.calldorado.AfterCallCustomView;

public final class AfterCallClickListener implements View.OnClickListener {

    public final AfterCallCustomView view;

    public final int kind;

    public AfterCallClickListener(AfterCallCustomView aftCall, int mKind) {
        kind = mKind;
        view = aftCall;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AfterCallCustomView.onPrimaryClick(view,v);
                break;
            default:
                AfterCallCustomView.onSecondaryClick(view,v);
                break;
        }
    }
}
