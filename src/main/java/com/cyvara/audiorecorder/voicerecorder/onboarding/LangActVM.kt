/*
 * Holds an integer selection starting at 0 in a MutableStateFlow, exposed read-only as a StateFlow
 * shared in viewModelScope while it has subscribers.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LangActVM : ViewModel() {
    val selectionState = MutableStateFlow(0)
    val selectionFlow: StateFlow<Int> =
        selectionState.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = 0)

}
