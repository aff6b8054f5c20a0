/*
 * Builds an AdsDebugViewModel for a ViewModelProvider from a settings repository and two
 * debug-screen callbacks.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class AdsDebugViewModelFactory(
    val repository: DebugAdSettings,
    val onOpenApplovinDebug: () -> Unit,
    val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The requested modelClass is ignored, so every request gets an AdsDebugViewModel.
        return AdsDebugViewModel(repository, onOpenApplovinDebug, onOpenApplovinCreativeDebug) as T
    }
}
