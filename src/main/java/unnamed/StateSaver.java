/*
 * Saved-state provider that, when the registry asks for state, returns the Bundle from a
 * FragmentActivity static helper for kind 0, or from the owner cast to FragmentManager for any
 * other kind.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final int kind;

    public StateSaver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = owner;
        switch (i) {
            case 0:
                return FragmentActivity.Y0((FragmentActivity) obj);
            default:
                return ((FragmentManager) obj).d0();
        }
    }
}
