// Check box listener of the list screens' rename dialog; the list rename keeps no "ask again" choice.
package unnamed;

import android.widget.CompoundButton;

public final class DismissCallback implements CompoundButton.OnCheckedChangeListener {
    /**
     * Stored by the constructor; onCheckedChanged does not read it.
     */
    public final int kind;

    public DismissCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Intentionally empty, so ticking the box changes no stored setting.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
