/*
 * Wraps one call on an AZo object as a Runnable: the constructor captures the controller, the fpf
 * request and the ad profile, and run later passes the request and profile to the controller's a
 * method.
 */
package unnamed;

import com.calldorado.ad.AZo;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.fpf;

public final class AdProfileRunnable implements Runnable {
    public final AZo adController;
    public final int kind;
    public final fpf adRequest;
    public final AdProfileModel profile;

    public AdProfileRunnable(AZo adController, fpf adRequest, AdProfileModel profile, int kind) {
        this.kind = kind;
        this.adController = adController;
        this.adRequest = adRequest;
        this.profile = profile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AdProfileModel profile = this.profile;
        fpf adRequest = this.adRequest;
        AZo adController = this.adController;
        // Both branches make the same call, so every kind value, zero or otherwise, leads to
        // adController.a(adRequest, profile).
        switch (kind) {
            case 0: {
                boolean flag = AZo.j;
                adController.a(adRequest, profile);
                return;
            }
            default: {
                boolean flag = AZo.j;
                adController.a(adRequest, profile);
                return;
            }
        }
    }
}
