package com.cyvara.audiorecorder.voicerecorder.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.app.splash.SplashActivity
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.google.android.material.internal.ContextUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocaleUtil {
    companion object {
        /**
         * Only the values are read. languageNames keeps them in insertion order, so a stored
         * positionLanguage is an index into this list, valid from 0 ("default") to 34. Reordering
         * or inserting entries changes what saved positions mean.
         */
        val languageCodes: Map<String, String> = mapOf(
            "0" to "default",
            "1" to "us", // (United States)
            "84" to "vi", // Mã quốc gia của Việt Nam
            "34" to "es", // Mã quốc gia của Tây Ban Nha
            "33" to "fr", // Mã quốc gia của Pháp
            "81" to "ja", // Mã quốc gia của Nhật Bản
            "850" to "ko", // Mã quốc gia của Triều Tiên
            "66" to "th", // Mã quốc gia của Thái Lan
            "49" to "de", // Mã quốc gia của Đức
            "351" to "pt", // Mã quốc gia của Bồ Đào Nha
            "86" to "zh", // Mã quốc gia của Trung Quốc
            "91" to "hi", // Mã quốc gia của Ấn Độ
            "62" to "in", // Mã quốc gia của Indonesia
            "31" to "nl", // Mã quốc gia của Hà Lan
            "93" to "af", // Mã quốc gia của Afghanistan
            "54" to "ar", // Mã quốc gia của Argentina
            "994" to "az", // Mã quốc gia của Azerbaijan
            "32" to "be", // Mã quốc gia của Bỉ
            "359" to "bg", // Mã quốc gia của Bulgaria
            "420" to "cs", // Mã quốc gia của Cộng hòa Séc
            "251" to "et", // Mã quốc gia của Ethiopia
            "385" to "hr", // Mã quốc gia của Croatia
            "374" to "hy", // Mã quốc gia của Armenia
            "354" to "is", // Mã quốc gia của Iceland
            "39" to "it", // Mã quốc gia của Ý
            "856" to "lo", // Mã quốc gia của Lào
            "371" to "lv", // Mã quốc gia của Latvia
            "389" to "mk", // Mã quốc gia của Macedonia
            "60" to "ms", // Mã quốc gia của Malaysia
            "977" to "ne", // Mã quốc gia của Nepal
            "48" to "pl", // Mã quốc gia của Ba Lan
            "40" to "ro", // Mã quốc gia của Romania
            "421" to "sk", // Mã quốc gia của Slovakia
            "90" to "tr", // Mã quốc gia của Thổ Nhĩ Kỳ
            "380" to "uk" // Mã quốc gia của Ukraine
        )


        /**
         * Applies the saved language to the context's own resources and also returns a
         * configuration context for it.
         */
        @SuppressLint("RestrictedApi")
        fun wrapContextWithLanguage(context: Context?): Context {
            val activity = ContextUtils.getActivity(context)
            // Throws if PrefsImpl has no instance or the position is out of range.
            val language =
                languageNames[PrefsImpl.getInstance(activity)?.positionLanguage!!]
            val val_language = Locale.getDefault().language
            // "default" resolves to Locale.getDefault() at call time, and after any earlier call
            // that is the locale set then.
            val languageToLoad = if (language == "default") val_language else language
            val locale = Locale(languageToLoad)
            Locale.setDefault(locale)
            // The context must be non-null here.
            val configuration = context!!.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            val resources = context.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            Locale.setDefault(Locale(languageToLoad))
            val resourcess = context.resources
            val configurations = resourcess.configuration
            configurations.locale = Locale(languageToLoad)
            configurations.setLayoutDirection(Locale(languageToLoad))
            // Updates the passed context's resources in place as well.
            resourcess.updateConfiguration(configurations, resourcess.displayMetrics)
            val contextA = context.createConfigurationContext(config)
            return contextA
        }

        /**
         * Follows map order, so index 2 is "vi".
         */
        val languageNames = kotlin.collections.ArrayList(languageCodes.values)

        // Shows a loading screen, then relaunches the app from the splash screen and kills the process
        @SuppressLint("RestrictedApi")
        fun restartApp(context: Context) {

            CoroutineScope(Dispatchers.Main).launch {

                // The context must resolve to a HomeActivity, otherwise the cast throws.
                val activity = ContextUtils.getActivity(context)

                (activity as HomeActivity).showLoadingWithTitle(context.getString(R.string.language_setting_is_being_updated))
                delay(1000)
                activity.hideLoadingAds()
                activity.finish()
                val i = Intent(activity, SplashActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK makes SplashActivity the only activity in a fresh
                    // task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                activity.startActivity(i)
                activity.finishAffinity()
                // Ending the process makes the relaunch start in a new one, so static state such
                // as Locale.setDefault starts over.
                Runtime.getRuntime().exit(0)
            }
        }
    }
}
