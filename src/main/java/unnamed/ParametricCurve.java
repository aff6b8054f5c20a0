/*
 * Implements a color-space transfer function on TransferParameters. Modes 2 and 3 compute the
 * parametric curve, and modes 0 and 1 compute its inverse. Modes 1 and 3 add the offset terms f
 * and g. Each form switches at a threshold between a linear segment and a power segment.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

// Evaluates one of four transfer-function forms built from the given parameters.
public final class ParametricCurve implements DoubleFunction {

    public final int mode;
    public final TransferParameters parameters;

    public ParametricCurve(TransferParameters parameters, int mode) {
        this.mode = mode;
        this.parameters = parameters;
    }

    @Override
    public final double b(double v) {
        if (this.mode == 0) {
            Rgb.Companion companion = Rgb.r;
            double a = this.parameters.b;
            double b = this.parameters.c;
            double g = this.parameters.e;
            double d = this.parameters.d;
            // The switch point is e*d, the linear segment's output at its own threshold e. Values
            // below it are undone by dividing by d; above it, the power segment is inverted by
            // taking the 1/a root, subtracting c and dividing by b.
            if (v >= g * d) {
                v = (Math.pow(v, 1.0d / this.parameters.a) - b) / a;
            } else {
                v /= d;
            }
        } else if (this.mode == 1) {
            Rgb.Companion companion = Rgb.r;
            double a = this.parameters.b;
            double b = this.parameters.c;
            double g = this.parameters.e;
            double d = this.parameters.d;
            // Works like mode 0 but removes the offsets first: f before the root on the power
            // side, and g before dividing by d on the linear side.
            if (v >= g * d) {
                v = (Math.pow(v - this.parameters.f, 1.0d / this.parameters.a) - b) / a;
            } else {
                v = (v - this.parameters.g) / d;
            }
        } else if (this.mode == 2) {
            Rgb.Companion companion = Rgb.r;
            double a = this.parameters.b;
            // Example with a=2.4, b=1/1.055, c=0.055/1.055, d=1/12.92 and e=0.04045: v=0.5 is
            // above e, giving (0.474+0.052)^2.4 ≈ 0.214; v=0.02 is below e, giving 0.02/12.92 ≈
            // 0.00155.
            if (v >= this.parameters.e) {
                v = Math.pow((a * v) + this.parameters.c, this.parameters.a);
            } else {
                v *= this.parameters.d;
            }
        } else {
            Rgb.Companion companion = Rgb.r;
            double a = this.parameters.b;
            if (v >= this.parameters.e) {
                v = Math.pow((a * v) + this.parameters.c, this.parameters.a) + this.parameters.f;
            } else {
                v = (this.parameters.d * v) + this.parameters.g;
            }
        }
        return v;
    }
}
