// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.applovin.mediation.MaxMediatedNetworkInfo;

/** Names of the mediated network of a response; the stand-in network info carries none, so they stay null. */
public class MediatedNetworkInfo {
    public final MaxMediatedNetworkInfo info;
    public String name, adapterName, adapterVersion, sdkVersion;

    public MediatedNetworkInfo(MaxMediatedNetworkInfo info) { this.info = info; }
}
