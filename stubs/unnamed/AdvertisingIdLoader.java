// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdLoader {
    public interface Callback {
        void onAdvertisingIdInfo(AdvertisingIdClient.Info info);
    }
}
