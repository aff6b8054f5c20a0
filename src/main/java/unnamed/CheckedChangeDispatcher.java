/*
 * Check-change listener that serves three kinds of owner. Kind 0 stores the inverted checked state
 * as the trim screen's ask-to-rename setting, and kind 1 forwards to the after-call view's
 * don't-ask-again handler. Any other kind passes the change on to a Chip's internal and public
 * listeners, which are read through the reflective helper.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity;
import com.cyvara.audiorecorder.voicerecorder.calldorado.AfterCallCustomView;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            // The setting is the negation of the box: ticking it (isChecked true) stores false for
            // asking to rename.
            case 0:
                ((TrimRecordActivity) this.target).userActionsListener.setAskToRenameAfterStopRecording(!isChecked);
                return;
            case 1:
                AfterCallCustomView.onDontAskAgainChanged((AfterCallCustomView) this.target, compoundButton, isChecked);
                return;
            default:
                Chip chip = (Chip) this.target;
                // The internal listener is notified first, with the Chip itself as the source, and
                // only when one is set.
                MaterialCheckable.OnCheckedChangeListener<Chip> onCheckedChangeListener = (MaterialCheckable.OnCheckedChangeListener<Chip>) field(chip, "onCheckedChangeListenerInternal");
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(chip, isChecked);
                }
                // The public listener then gets the original compoundButton, the button that fired
                // the event.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = (CompoundButton.OnCheckedChangeListener) field(chip, "onCheckedChangeListener");
                if (onCheckedChangeListener2 != null) {
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }

    // Chip keeps both listeners private; read them by reflection.
    private static Object field(Chip chip, String name) {
        try {
            // getDeclaredField looks only at fields declared on Chip itself, not inherited ones. A
            // missing name raises NoSuchFieldException, which the catch below rethrows as an
            // IllegalStateException.
            java.lang.reflect.Field f = Chip.class.getDeclaredField(name);
            // The fields are private, so without setAccessible the get call would throw
            // IllegalAccessException.
            f.setAccessible(true);
            return f.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
