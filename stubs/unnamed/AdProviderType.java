// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public enum AdProviderType {
    APPLOVIN_NATIVE("applovin_native"), GAM_NATIVE("gam_native"), GAM_MREC("gam_mrec"), AdMob("admob"), Null("null");

    public final String value;

    AdProviderType(String value) { this.value = value; }

    public String getValue() { return value; }

    /** The type stored as this value, or null. */
    public static AdProviderType fromValue(String v) {
        for (AdProviderType t : values()) if (t.value.equals(v)) return t;
        return null;
    }
}
