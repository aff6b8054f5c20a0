/*
 * Power-law transfer function for color spaces: kind 0 raises the input to 1/gamma, and any other
 * kind raises it to gamma.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class GammaFunction implements DoubleFunction {
    public final double gamma;
    public final int kind;

    public GammaFunction(double gamma, int kind) {
        this.kind = kind;
        this.gamma = gamma;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double b(double x) {
        Rgb.Companion companion;
        switch (this.kind) {
            case 0:
                companion = Rgb.r;
                // Negative inputs are clamped to 0 first. With gamma 2.2, an input of 0.5 maps to
                // about 0.730 here and to about 0.218 in the other branch.
                return Math.pow(x < 0.0d ? 0.0d : x, 1.0d / this.gamma);
            default:
                companion = Rgb.r;
                return Math.pow(x < 0.0d ? 0.0d : x, this.gamma);
        }
    }
}
