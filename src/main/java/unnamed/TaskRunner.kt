/*
 * Packs many deferred one-off calls into one Runnable: the constructor stores an action code, a
 * target and an argument. run picks the call by action code and casts both values to the types
 * that call expects. Because casting happens only in run, a mismatched value passes construction
 * and throws only when the task executes. Most actions forward the pair to a static helper in a
 * network or ads library.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.util.Consumer
import com.huawei.hms.network.file.api.Request
import com.huawei.hms.network.file.api.Response
import com.huawei.hms.network.file.core.f.j
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.testSuite.a_2
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.AdLoaderCallback
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ActivityManager
import java.io.Serializable

public final class TaskRunner(
    val action: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        // Codes 0 to 13 are listed explicitly; any other code falls to the last branch.
        when (this.action) {
            0 -> j.c((this.target as j), (this.argument as Request))
            1 -> j.e(this.target as j, this.argument as Response)
            2 -> {
                // Places d inside c first, then attaches c to the activity's container, so c
                // arrives already holding d.
                val container: ViewGroup? = (this.target as a_2).c
                if (container != null) {
                    container.addView((this.target as a_2).d)
                }

                (this.argument as TestSuiteActivity).getContainer().addView((this.target as a_2).c)
            }

            // On an Android WebView, a javascript: URL runs the string as script in the current
            // page instead of navigating.
            3 -> {
                (this.target as com.ironsource.mediationsdk.testSuite.e.b).c.loadUrl("javascript:" + (this.argument as String))
            }

            // Actions 4, 6 and 8 let both values be null, and 7 lets only the argument be null.
            // The other casts target non-null types and throw on null.
            4 -> {
                `BannerAdImpl$adPlayCallback$1`.e(this.target as BannerAdImpl?, this.argument as VungleError?)
            }

            5 -> {
                VungleInitializer.b(this.target as InitializationListener, this.argument as VungleError)
            }

            6 -> {
                VungleInitializer.c(this.target as VungleInitializer?, this.argument as InitializationListener?)
            }

            7 -> {
                BaseAdLoader.a(this.target as BaseAdLoader, this.argument as AdLoaderCallback?)
            }

            8 -> {
                `BaseAdLoader$assetDownloadListener$1`.b(this.target as BaseAdLoader?, this.argument as DownloadRequest?)
            }

            9 -> {
                TpatSender.b((this.target as TpatSender), (this.argument as String))
            }

            10 -> {
                FilePreferences.a((this.target as FilePreferences), (this.argument as Serializable))
            }

            11 -> {
                AndroidPlatform.a((this.target as AndroidPlatform), (this.argument as Consumer<*>))
            }

            12 -> {
                UnclosedAdDetector.b((this.target as UnclosedAdDetector), (this.argument as String))
            }

            13 -> {
                VungleWebClient.b((this.target as VungleWebClient), (this.argument as WebView))
            }

            else -> {
                // Here target must be a Context and argument an ActivityManager, and the Context
                // goes first in the call.
                ActivityManager.a((this.target as Context), (this.argument as ActivityManager))
            }
        }
    }

}
