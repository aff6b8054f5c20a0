/*
 * Broadcasts app events through one shared flow: sendEvent emits from a main-thread scope, and
 * subscribers collect from events.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

object EventApp {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val eventFlow = MutableSharedFlow<Event>()
    /**
     * shareIn subscribes to eventFlow only while events has collectors, and neither flow replays,
     * so an event sent while nothing collects is lost.
     */
    val events: SharedFlow<Event> = eventFlow.shareIn(scope, SharingStarted.WhileSubscribed())

    @JvmStatic
    fun sendEvent(event: Event) {
        scope.launch {
            eventFlow.emit(event)
        }
    }
}
