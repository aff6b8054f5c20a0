package com.cyvara.audiorecorder.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects the latest values of [flow] while the fragment is at least STARTED.
 */
fun <T> BaseFrg<*>.collectLatestLifecycleFlow(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts from scratch on return. Everything
        // stops when the lifecycle is destroyed.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new value cancels an action still running for the previous one.
            flow.collectLatest(action)
        }
    }
}
