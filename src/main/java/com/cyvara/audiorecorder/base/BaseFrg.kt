package com.cyvara.audiorecorder.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base Fragment class that provides common functionality and view binding implementation
 * @param T: The type of ViewBinding used in this fragment
 */
abstract class BaseFrg<T : ViewBinding> : Fragment() {
    /** View binding instance, only set while the fragment's view exists **/
    var binding: T? = null

    /** Context the fragment is attached to **/
    lateinit var mContext: Context

    /**
     * Action when fragment is attached to context
     * @param context: Context in which fragment attached to
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading mContext before onAttach throws UninitializedPropertyAccessException.
        mContext = context
    }

    /**
     * Action when creating fragment's view
     * @param inflater: value used to inflate layout
     * @param container: Object hold fragment's view
     * @param savedInstanceState: Bundle hold value could be stored in certain use cases like screen rotation
     * @return: Fragment view
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned just before use, so the !! below finds a value. The root becomes this
        // fragment's view.
        binding = inflateBinding(inflater)
        return binding!!.root
    }

    /**
     * Abstract method for fragments
     * @param inflater: Value used for inflate layout
     * @return: view binding object
     */
    abstract fun inflateBinding(inflater: LayoutInflater): T

    /**
     * Action after fragment view created
     * @param view: Fragment view
     * @param savedInstanceState: Bundle hold value could be stored in certain use cases like screen rotation
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is non-null inside initViews.
        initViews()
    }

    /**
     * Abstract method for child Fragments
     */
    abstract fun initViews()

    /**
     * Action when leaving fragment; releases the view binding
     */
    final override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack. Clearing the binding
        // stops it holding the old views; later reads see null.
        binding = null
        super.onDestroyView()
    }
}
