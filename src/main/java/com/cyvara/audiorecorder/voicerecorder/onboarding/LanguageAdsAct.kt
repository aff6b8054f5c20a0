/*
 * Hosts the language-selection onboarding screen and then moves the user on to HomeActivity. On
 * creation it registers InterOnboarding as a lifecycle observer. It skips straight to home if a
 * stored flag says the screen was already shown, or if the ads test utility returns 0. Otherwise
 * it adds FrgLanguage, draws the window edge to edge and waits for a "GO_MAIN_ACT" event. Every
 * exit, back press included, goes through goToMainActivity.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.InterOnboarding
import com.cyvara.audiorecorder.base.BaseActivity
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.databinding.ActivityLanguageBinding
import com.cyvara.audiorecorder.voicerecorder.util.SharePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApplyInsetsListener

class LanguageAdsAct :
    BaseActivity<ActivityLanguageBinding>() {
    private  val viewModel: LangActVM by viewModels()
    override fun createBinding(): ActivityLanguageBinding {
        val v = ActivityLanguageBinding.inflate(layoutInflater, null, false)
        return v
    }
    override fun initViews(savedInstanceState: Bundle?) {
        // Khởi tạo quảng cáo
        lifecycle.addObserver(
            InterOnboarding.getInstance()
        )
        // The observer above is registered before this check, so it stays attached even when the
        // screen is skipped; returning here also means no fragment, window styling or event
        // collector is set up.
        if ( SharePref.prefs.getBoolean("IS_LANGUAGE_ADS_SHOWED", false) || AdsTestUtils.isShowChooseLanguage(this) == 0) {
            goToMainActivity()
            return
        }else{
            Log.i("TAG", "initViewseasrhesrh: 0")
        }
        // On recreation the fragment manager restores FrgLanguage by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<FrgLanguage>(R.id.second_fragment_container, tag = "FrgLanguage")
            }
        }

        window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes?.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Content now draws behind the system bars, which is why the container gets its own
            // insets listener below.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowInsetsControllerCompat(this, decorView).let { controller ->
                controller.systemBarsBehavior = 2
                controller.hide(WindowInsetsCompat.Type.navigationBars())
            }

            statusBarColor =
                ContextCompat.getColor(this@LanguageAdsAct, R.color.bg_screen_color)
            navigationBarColor =
                ContextCompat.getColor(this@LanguageAdsAct, R.color.bg_screen_color)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.secondFragmentContainer,
            ApplyInsetsListener(this)
        )

        // Collection is tied to lifecycleScope and stops when the activity is destroyed;
        // Main.immediate runs the handler without re-dispatch when already on the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            EventApp.events.collect { event ->
                when (event.key) {
                    "GO_MAIN_ACT" -> {
                        goToMainActivity()
                    }
                }
            }
        }
    }

    fun goToMainActivity(){
        Log.i("TAG", "goMainAct: ")
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so leaving HomeActivity does not
        // return here.
        finish()
    }
    /**
     * Back never pops to an earlier screen; it always continues to HomeActivity.
     */
    override fun onBackPressed() {
       goToMainActivity()
    }

}
