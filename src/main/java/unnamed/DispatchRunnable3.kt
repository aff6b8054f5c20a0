/*
 * Packs up to three values, a boolean and an integer kind code into one Runnable, so one class can
 * carry several different deferred calls. The secondary constructors reorder their arguments into
 * the shared fields and fix the kind: 0 for fragment operations, 7 for the event service and 8 for
 * the MRAID presenter. Kinds 1 to 6 have no constructor of their own and must be built through the
 * primary one. When run() executes, it casts the fields back to the types that the chosen kind
 * expects and forwards them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController

import com.applovin.impl.gc
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.v7
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.vungle.ads.internal.presenter.MRAIDPresenter

class DispatchRunnable3(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Kind 0: isPop becomes flag and the shared-element map becomes third, so run() can pass both
     * fragments' shared views to FragmentTransition.
     */
    constructor(operationCur: SpecialEffectsController.Operation, operationNext: SpecialEffectsController.Operation, isPop: Boolean, namedViews: ArrayMap<*, *>) :
            this(isPop, operationCur, operationNext, namedViews, 0)

    constructor(mListener: EventServiceImpl, eventHandler: v7, event: Map<*, *>, allowRepetition: Boolean) :
            this(allowRepetition, mListener, eventHandler, event, 7)

    constructor(mraidPresenter: MRAIDPresenter, isStart: Boolean, key: String, value: String) :
            this(isStart, mraidPresenter, key, value, 8)

    override fun run() {
        // The casts are not checked against the kind, so a mismatched field only fails with
        // ClassCastException when run() executes. For kinds 1 to 6, flag is always passed to gc as
        // the first argument.
        when (kind) {
            0 -> {
                // The final false argument is a constant, so this path never sends true there;
                // flag supplies the pop direction.
                FragmentTransition.callSharedElementStartEnd(
                    (first as SpecialEffectsController.Operation).fragment,
                    (second as SpecialEffectsController.Operation).fragment,
                    flag,
                    third as ArrayMap<String, android.view.View>,
                    false
                )
            }

            1 -> gc.H(
                flag,
                first as MaxAdExpirationListener?,
                second as MaxAd?,
                third as MaxAd?
            )

            2 -> gc.q(flag, first as MaxAdListener?, second as MaxAd?, third as MaxError?)
            3 -> gc.P(
                flag,
                first as MaxNativeAdListener?,
                second as MaxNativeAdView?,
                third as MaxAd?
            )

            4 -> gc.k(flag, first as MaxAdListener?, second as String?, third as MaxError?)
            5 -> gc.w(flag, first as MaxAdListener?, second as MaxAd?, third as MaxReward?)
            6 -> gc.r(flag, first as MaxNativeAdListener?, second as String?, third as MaxError?)
            // For the event service, flag moves from first to last position to match
            // EventServiceImpl.a's parameter order.
            7 -> EventServiceImpl.a(
                first as EventServiceImpl?,
                second as v7?,
                third as Map<String, Any?>?,
                flag
            )

            else -> MRAIDPresenter.g(first as MRAIDPresenter?, flag, second as String?, third as String?)
        }
    }
}
