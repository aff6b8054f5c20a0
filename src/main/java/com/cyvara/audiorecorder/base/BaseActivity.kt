package com.cyvara.audiorecorder.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.core.adslib.sdk.BaseAppAdsActivity
import com.cyvara.audiorecorder.voicerecorder.util.LocaleUtil

/**
 * Base Activity that handles locale changes and provides view binding initialization.
 *
 * @param T The type of ViewBinding used in this activity
 */
abstract class BaseActivity<T : ViewBinding> : BaseAppAdsActivity() {

    /** View binding instance for the activity **/
    lateinit var binding: T

    /**
     * Override attachBaseContext to wrap the context with the appropriate locale configuration.
     *
     * @param newBase The original context to wrap
     */
    final override fun attachBaseContext(newBase: Context?) {
        // Wrapping the context here, before super, means resources the activity loads later go
        // through it. The method is final so subclasses cannot skip the wrapping.
        super.attachBaseContext(LocaleUtil.wrapContextWithLanguage(newBase))
    }

    /**
     * Initialize the activity with view binding and call initViews().
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initViews. Reading the lateinit binding
        // earlier throws UninitializedPropertyAccessException.
        binding = createBinding()
        setContentView(binding.root)
        // Runs last, so subclasses can use the binding and the content view.
        initViews(savedInstanceState)
    }

    /**
     * Create and return the view binding implementation
     *
     * @return ViewBinding instance for this activity
     */
    abstract fun createBinding(): T

    /**
     * Initialize views and setup any required functionality
     * @param savedInstanceState Bundle containing the previously saved state
     */
    abstract fun initViews(savedInstanceState: Bundle?)
}
