/*
 * Runs the first-launch permission flow. Returning users are sent straight to SplashActivity;
 * first-time users get their ad counters reset and a navigation graph that starts at the policy
 * screen. When EventApp.events sends the overlay-permission key, the activity opens the system
 * overlay settings, starts a background job that polls Settings.canDrawOverlays, and shows
 * OverlayGuideActivity. Once the permission holds, goToSplash finishes this activity. The event
 * handler and onDestroy share overlayJob, so at most one poll runs and it stops when the activity
 * is destroyed.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.calldorado.Calldorado
import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp
import com.cyvara.audiorecorder.voicerecorder.app.ext.showToastOnMainThread
import com.cyvara.audiorecorder.voicerecorder.app.splash.SplashActivity
import com.cyvara.audiorecorder.voicerecorder.app.view.StepView
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.util.LocaleUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DialogDismissClickListener
import unnamed.PermissionNavListener

class PermissionActivity : AppCompatActivity(R.layout.activity_permission) {

    /**
     * These views are assigned only in onCreate after the first-open check, so reading them after
     * the early return to splash throws UninitializedPropertyAccessException.
     */
    lateinit var stepView: StepView
    lateinit var welcomeView: TextView
    lateinit var guideImage: ImageView

    /**
     * Resolved on first use, which comes after super.onCreate has inflated the layout passed to
     * the constructor; the cast throws if that view is not a NavHostFragment.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }

    /**
     * Holds the overlay polling coroutine; it stays null until the first overlay event arrives.
     */
    private var overlayJob : Job? = null

    /**
     * finish() drops this activity from the back stack, so pressing back from the splash screen
     * does not return to the permission flow.
     */
    private fun goToSplash() {
        startActivity(
            Intent(
                this@PermissionActivity,
                SplashActivity::class.java
            )
        )
        finish()
    }

    /**
     * The context is wrapped before anything is inflated, so every string and layout resolves in
     * the saved language.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.wrapContextWithLanguage(newBase))
    }

    /**
     * Only two destinations are handled and super is never called, so back does nothing on the
     * other screens, such as the overlay step.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.destination_select_recording_path -> {
                navController.popBackStack()
            }

            R.id.destination_policy -> {
                MaterialAlertDialogBuilder(this).apply {
                    val view = LayoutInflater.from(this@PermissionActivity)
                        .inflate(R.layout.dialog_exit_splash, null, false)
                    setView(view)
                    val dialog = create()

                    view.findViewById<MaterialTextView>(R.id.btn_exit)
                        .setOnClickListener(DialogDismissClickListener(dialog, 1))
                    dialog.show()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a first open continues past this point; later launches skip the ad resets and the
        // graph setup.
        if (PrefsImpl.getInstance(this).isFirstOpenApp().not()) {
            goToSplash()
            return
        }
        AdsTestUtils.initNewUserInstallApp(this)

        ConstantAds.resetAllCount()
        BaseOpenApplication.appOpenManager.clearDataBeforeInitSplash()

        AdsTestUtils.setFoceShowOpenBetaByApp(this, false)

        stepView = findViewById(R.id.step_view)
        welcomeView = findViewById(R.id.tv_welcome)
        guideImage = findViewById(R.id.iv_guide)

        navController.apply {

            // The graph is inflated by hand so that its start destination can be set in code
            // before setGraph attaches it.
            val graph = this.navInflater.inflate(R.navigation.permission_nav_graph)

            Calldorado.d(this@PermissionActivity, "optin_shown_first")

            graph.setStartDestination(R.id.destination_policy)
            navHostFragment.navController.setGraph(graph, null)

            // The listener is added after setGraph, so it receives the start destination and every
            // later change.
            addOnDestinationChangedListener(PermissionNavListener(this@PermissionActivity))
        }

        // With the show_over_lay extra set to true, the policy screen is skipped and the user goes
        // to the overlay step, or straight to splash if the permission is already granted.
        intent?.let {
            if (it.getBooleanExtra("show_over_lay", false)) {
                if (Settings.canDrawOverlays(this@PermissionActivity).not()) {
                    navController.navigate(R.id.destination_ask_overlay_permission)
                } else {
                    goToSplash()
                }
            }
        }

        // Main.immediate runs the handler on the UI thread at once; the collector lives until
        // lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Main.immediate){
            EventApp.events.collect { event ->
                if (event.key == "EVENT_ASK_OVERLAY_PERMISSION") {
                    val contextActivity = this@PermissionActivity
                    if (Settings.canDrawOverlays(this@PermissionActivity).not()) {
                        // The first attempt opens the settings page for this package through a
                        // package: URI.
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                        intent.data =
                            Uri.parse("package:" + this@PermissionActivity.packageName)
                        try {
                            this@PermissionActivity.startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            Log.i("TAG", "openSettingNotiPermission: $exception")
                            // If no activity handles the URI form, API 26 and above retry with
                            // EXTRA_APP_PACKAGE; on older versions the failure is only logged.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val packageIntent = Intent()
                                packageIntent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                                packageIntent.putExtra(
                                    Settings.EXTRA_APP_PACKAGE,
                                    contextActivity.packageName
                                )
                                try {
                                    contextActivity.startActivity(packageIntent)
                                } catch (ex: Exception) {
                                    contextActivity.showToastOnMainThread(
                                        contextActivity.getString(R.string.something_went_wrong)
                                    )
                                }
                            }
                        }

                        // Cancelling first keeps repeated events from starting parallel polls that
                        // would each call goToSplash.
                        overlayJob?.cancel()

                        // Poll until the overlay permission is granted, then continue to the splash screen
                        overlayJob = lifecycleScope.launch(Dispatchers.IO) {
                            // isActive is read on every pass, so both cancel() below and onDestroy
                            // end the loop.
                            while (true && isActive) {
                                if (Settings.canDrawOverlays(contextActivity)) {
                                    contextActivity.requestPermissions(arrayOf(Manifest.permission.INTERNET),11111)
                                    // goToSplash starts an activity, so it has to run on the main
                                    // thread instead of the IO dispatcher.
                                    withContext(Dispatchers.Main) {
                                        Calldorado.d(contextActivity, "optin_permission_overlay_accepted_first")
                                        goToSplash()
                                    }
                                    // This stops the job after the switch to splash, so the loop
                                    // exits on its next isActive check.
                                    cancel()
                                }
                            }
                        }

                        // After the 500 ms delay, the guide is started after the settings screen
                        // was requested, so it can appear above it; the launch is cancelled if the
                        // activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            startActivity(
                                Intent(
                                    this@PermissionActivity,
                                    OverlayGuideActivity::class.java
                                )
                            )
                        }
                    } else {
                        // With the permission already granted, no settings or polling are needed.
                        goToSplash()
                    }
                }
            }
        }
    }

    /**
     * The poll is stopped before teardown so it cannot call goToSplash on a destroyed activity.
     */
    override fun onDestroy() {
        overlayJob?.cancel()
        super.onDestroy()
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
