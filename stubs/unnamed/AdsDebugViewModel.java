// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** State holder of the ads debug screen. */
public class AdsDebugViewModel extends ViewModel {
    public final NewsConfig repository;
    public final Function0<Unit> onOpenApplovinDebug, onOpenApplovinCreativeDebug;

    public AdsDebugViewModel(NewsConfig repository, Function0<Unit> onOpenApplovinDebug, Function0<Unit> onOpenApplovinCreativeDebug) {
        this.repository = repository;
        this.onOpenApplovinDebug = onOpenApplovinDebug;
        this.onOpenApplovinCreativeDebug = onOpenApplovinCreativeDebug;
    }
}
