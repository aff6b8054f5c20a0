/*
 * Function over DynamicScheme inputs whose result is chosen by a kind index fixed at construction.
 * It returns a color from the shared MaterialDynamicColors, a new ToneDeltaPair, or the value
 * 10.0. Many kinds share one body, so editing one case does not change its twins. The input is
 * cast before the switch, so anything other than a DynamicScheme throws ClassCastException for
 * every kind, even kinds that ignore it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;
    /**
     * Shared color source; if it is null, apply throws NullPointerException for every kind,
     * through getClass() or a member call.
     */
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        Double tone10 = Double.valueOf(10.0d);
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 5, 8, 9, 12, 14, 17, 21, 23, 25 and 27 all return c(scheme);
                // getClass() here only throws NullPointerException when colors is null.
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 1:
                // Kinds 1 and 10 call f() then e() before returning a new ToneDeltaPair. Kinds 3
                // and 24 do the same with h() and g(), kinds 6 and 28 with b() and a(), and kinds
                // 18 and 22 with j() and i().
                this.colors.f();
                this.colors.e();
                return new ToneDeltaPair();
            case 2:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 3:
                this.colors.h();
                this.colors.g();
                return new ToneDeltaPair();
            case 4:
                // Kinds 4, 11, 13, 15, 16 and 20 return b(), e(), a(), g(), i() and j() directly.
                return this.colors.b();
            case 5:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 6:
                this.colors.b();
                this.colors.a();
                return new ToneDeltaPair();
            case 7:
                this.colors.getClass();
                // Kinds 7 and 26 return d(), which takes no scheme.
                return MaterialDynamicColors.d();
            case 8:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 9:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 10:
                this.colors.f();
                this.colors.e();
                return new ToneDeltaPair();
            case 11:
                return this.colors.e();
            case 12:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 13:
                return this.colors.a();
            case 14:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 15:
                return this.colors.g();
            case 16:
                return this.colors.i();
            case 17:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 18:
                this.colors.j();
                this.colors.i();
                return new ToneDeltaPair();
            case 19:
                this.colors.getClass();
                // Kind 19 and the default both null-check colors and scheme, then return 10.0; the
                // default catches every kind outside 0 to 28, including negatives.
                scheme.getClass();
                return tone10;
            case 20:
                return this.colors.j();
            case 21:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 22:
                this.colors.j();
                this.colors.i();
                return new ToneDeltaPair();
            case 23:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 24:
                this.colors.h();
                this.colors.g();
                return new ToneDeltaPair();
            case 25:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 26:
                this.colors.getClass();
                return MaterialDynamicColors.d();
            case 27:
                this.colors.getClass();
                return MaterialDynamicColors.c(scheme);
            case 28:
                this.colors.b();
                this.colors.a();
                return new ToneDeltaPair();
            default:
                this.colors.getClass();
                scheme.getClass();
                return tone10;
        }
    }
}
