/*
 * Backs the h78 base with a caller-set FrameLayout: i returns it and h checks it for children, so
 * adContainer must be assigned before either runs.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.calldorado.ad.h78
import com.calldorado.ad.data_models.AdProfileModel

@StabilityInferred(parameters = 0)
class BannerAdView(
    context: Context,
    model: AdProfileModel
) : h78(context, model) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adContainer: FrameLayout

    override fun f(context: Context) {
        //nothing
    }

    override fun i(): ViewGroup? {
        return adContainer
    }

    override fun h(): Boolean {
        return adContainer.childCount > 0
    }

    companion object Holder
}
