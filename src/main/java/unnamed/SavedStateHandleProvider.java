/*
 * SavedStateProvider that delegates to the held handle's own provider, so the handle's values are
 * written into the Bundle the registry asks for.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateHandleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final SavedStateHandle handle;

    public SavedStateHandleProvider(SavedStateHandle savedStateHandle, int kind) {
        this.kind = kind;
        this.handle = savedStateHandle;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int kind = this.kind;
        SavedStateHandle savedStateHandle = this.handle;
        // Both kinds run the same call, so kind does not change the saved Bundle.
        switch (kind) {
            case 0:
                // The provider is fetched again on each save, so the Bundle reflects the handle's
                // contents at save time.
                return savedStateHandle.savedStateProvider().saveState();
            default:
                return savedStateHandle.savedStateProvider().saveState();
        }
    }
}
