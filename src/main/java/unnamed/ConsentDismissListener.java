/*
 * Listener for the consent form's dismissal that takes no action on the outcome: it ignores the
 * FormError, even when one is given, and only reads RecordFragment.defaultType.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int unused = RecordFragment.defaultType;
    }
}
