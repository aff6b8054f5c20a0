package com.cyvara.audiorecorder.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [action] while the fragment is at least STARTED.
 */
fun <T> BaseFrg<*>.collectLifecycleFlow(
    flow: Flow<T>,
    action: FlowCollector<T>
) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts from scratch on return. Everything
        // stops when the lifecycle is destroyed.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(action)
        }
    }
}
