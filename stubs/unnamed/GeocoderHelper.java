// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.location.Address;

public class GeocoderHelper {
    public interface AddressCallback {
        void onAddressFound(Address address);
    }
}
