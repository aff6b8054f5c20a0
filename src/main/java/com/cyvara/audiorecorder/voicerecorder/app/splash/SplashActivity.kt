/*
 * Launch splash screen: onCreate sets the layout, records new user install state for the ads
 * library, marks first open in prefs and starts IronSource. It then resets the ad counters and
 * hands the progress bar to the base class's initSplashView. attachBaseContext swaps in a context
 * wrapped with the chosen language.
 */
package com.cyvara.audiorecorder.voicerecorder.app.splash

import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.SplashBaseActivity
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.util.LocaleUtil
import com.ironsource.mediationsdk.IronSource

class SplashActivity : SplashBaseActivity() {

    lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AdsTestUtils.initNewUserInstallApp(this)
        PrefsImpl.getInstance(this).setFirstOpenApp()
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY")
        progress = findViewById(R.id.progress_bar)
        val tvAppName = findViewById<TextView>(R.id.tvAppName)
        ConstantAds.resetAllCount()
        initSplashView(progress)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The wrap happens here because attachBaseContext runs before onCreate, so the layout set
        // there already resolves strings in the chosen locale.
        super.attachBaseContext(LocaleUtil.wrapContextWithLanguage(newBase!!))
    }
}
