/*
 * Gathers several unrelated callback interfaces into one class, where the constructor's type picks
 * what b and apply do. b applies one of two mutually inverse curves for types 2 and 3 and returns
 * other values unchanged. apply converts WorkManager records for type 13 and otherwise hands a tl
 * to a static AppLovin helper. The remaining callbacks ignore type and behave the same for every
 * instance.
 */
package unnamed

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.work.impl.model.WorkSpec
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.util.CallState
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager

public final class MultiCallback
  (val type: Int) :
    Function<Any?, Any?>,
    com.applovin.impl.vb.b,
    CallState.OnCallStateChange,
    ActivityResultCallback<Any?>,
    FeatureManager.Callback {
    // Ignores all four arguments and always returns 0.
    fun a(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
    ): Int {
        return 0
    }

    fun b(value: Double): Double {
        // Types 2 and 3 invert each other. Type 3's power segment is (0.9479x + 0.0521)^2.4, and
        // type 2 solves it back with exponent 1/2.4. The linear segments multiply or divide by
        // 0.0774, and the thresholds agree, since 0.04045 × 0.0774 ≈ 0.0031308. Both work on
        // |value| and restore the sign with copySign.
        when (this.type) {
            2 -> {
                val abs = if (value < 0.0) -value else value
                return Math.copySign(
                    if (abs >= 0.0031308049535603718)
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        abs / 0.07739938080495357,
                    value
                )
            }

            // Example: 0.5 gives 0.526^2.4 ≈ 0.214, and type 2 maps 0.214 back to about 0.5. 0.02
            // is below 0.04045, so it gives ≈ 0.00155, and -0.5 gives about -0.214.
            3 -> {
                val abs = if (value < 0.0) -value else value
                return Math.copySign(
                    if (abs >= 0.04045) Math.pow(abs * 0.9478672985781991 + 0.05213270142180095, 2.4) else abs * 0.07739938080495357,
                    value
                )
            }

            else -> {
                return value
            }
        }
    }

    override fun a(value: Any?) {
        tr.b(value as com.applovin.impl.adview.b)
    }

    override fun apply(value: Any?): Any? {
        when (this.type) {
            13 -> {
                val workInfoPojos: List<WorkSpec.WorkInfoPojo>? = value as List<WorkSpec.WorkInfoPojo>?
                return if (workInfoPojos != null) {
                    val arraylist = ArrayList<Any?>(workInfoPojos.size)
                    for (workInfoPojo in workInfoPojos) {
                        arraylist.add(workInfoPojo.toWorkInfo())
                    }
                    arraylist
                } else {
                    null
                }
            }

            // Types 15 to 24 each cast value to tl and call a different static method. Any other
            // class throws ClassCastException.
            15 -> {
                return com.applovin.impl.sdk.ad.b.I((value as tl))
            }

            16 -> {
                return com.applovin.impl.sdk.ad.b.M(value as tl)
            }

            17 -> {
                return com.applovin.impl.sdk.ad.b.P(value as tl)
            }

            18 -> {
                return com.applovin.impl.sdk.ad.b.x(value as tl)
            }

            19 -> {
                return com.applovin.impl.sdk.ad.b.B(value as tl)
            }

            20 -> {
                return com.applovin.impl.sdk.ad.b.H(value as tl)
            }

            21 -> {
                return com.applovin.impl.sdk.ad.b.O(value as tl)
            }

            22 -> {
                return com.applovin.impl.sdk.ad.b.W(value as tl)
            }

            23 -> {
                return com.applovin.impl.sdk.ad.b.T(value as tl)
            }

            24 -> {
                return com.applovin.impl.sdk.ad.b.E(value as tl)
            }

            else -> {
                // Reached by every type not listed, including 2 and 3, which only affect b.
                return AppLovinNativeAdImpl.x(value as tl)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        // Logs only the result code; the returned Intent is ignored.
        Log.i("TAG", "sdgasdgag:1 " + activityResult.resultCode)
    }

    override fun onChange() {
        ARApplication.Companion.getRecorder().pause()
    }

    override fun onCompleted(enabled: Boolean) {
        FacebookSdk.a(enabled)
    }

}
