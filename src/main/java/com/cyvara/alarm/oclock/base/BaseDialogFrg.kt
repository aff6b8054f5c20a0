/*
 * Base dialog fragment that builds its view from the binding returned by the subclass's
 * inflateBinding, keeps it in viewBinding, then calls setupViews once the view exists. Two helpers
 * collect a flow in lifecycleScope only while the fragment is at least STARTED.
 */
package com.cyvara.alarm.oclock.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDialogFrg<T : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var viewBinding: T

    abstract fun inflateBinding(inflater: LayoutInflater): T

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = inflateBinding(inflater)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after viewBinding is assigned, so subclasses can use it here.
        setupViews()
    }

    /** Collects [flow] into [collectLatest] while this fragment is at least STARTED. */
    fun collectLifecycleFlow(
        flow: Flow<Any>,
        collectLatest: FlowCollector<Any>
    ) {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops, and the flow is collected anew on
            // each start.
            repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                flow.collect(collectLatest)
            }
        }
    }

    /** Collects the latest values of [flow] while this fragment is at least STARTED. */
    fun collectLatestLifecycleFlow(
        flow: Flow<Any>,
        collectLatest: suspend (value: Any) -> Unit
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                // Unlike collectLifecycleFlow, a new value cancels the block still running for the
                // previous one.
                flow.collectLatest(collectLatest)
            }
        }
    }
}
