/*
 * One update listener drives several unrelated view animations. On each frame, onAnimationUpdate
 * casts owner to the type that code selects and pushes the animator's current fraction or value
 * into it. Code 2 needs Int animated values and code 3 needs Float values, so the animator must
 * match; code 1 and the default branch use animatedFraction. Codes above 3 all reach the
 * DrawerLayout branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.ValueAnimator
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout

import com.cyvara.audiorecorder.voicerecorder.app.view.StepView
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewNew
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

/** Applies an animation step to [owner], the kind of update chosen by [code]. */
class ViewAnimationListener(
    val owner: View,
    val code: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (code) {
            0 -> com.applovin.exoplayer2.ui.b.a(owner as com.applovin.exoplayer2.ui.b, valueAnimator)
            1 -> {
                val stepView = owner as StepView
                // Stores the fraction in M and invalidates, so the next draw uses it.
                stepView.M = valueAnimator.animatedFraction
                stepView.invalidate()
            }
            2 -> {
                val waveformViewNew = owner as WaveformViewNew
                // The animated value must be an Int; it goes through b before setPlayback.
                waveformViewNew.setPlayback(waveformViewNew.b(valueAnimator.animatedValue as Int))
            }
            3 -> {
                val owner = owner as ClippableRoundedCornerLayout
                // Keeps the clip bounds at the layout's current edges and animates only the corner
                // radius.
                owner.updateClipBoundsAndCornerRadius(
                    owner.left.toFloat(),
                    owner.top.toFloat(),
                    owner.right.toFloat(),
                    owner.bottom.toFloat(),
                    valueAnimator.animatedValue as Float
                )
            }
            else -> {
                val drawerLayout = owner as DrawerLayout
                // Fades the scrim alpha from DEFAULT_SCRIM_ALPHA at fraction 0 down to 0 at
                // fraction 1. setAlphaComponent replaces only the alpha of the fixed base color
                // and keeps its RGB.
                drawerLayout.setScrimColor(
                    ColorUtils.setAlphaComponent(
                        -1728053248, AnimationUtils.lerp(
                            DrawerLayoutUtils.DEFAULT_SCRIM_ALPHA,
                            0,
                            valueAnimator.animatedFraction
                        )
                    )
                )
            }
        }
    }
}
