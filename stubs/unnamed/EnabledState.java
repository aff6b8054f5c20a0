// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public enum EnabledState {
    ENABLED("enabled"), DISABLED("disabled");

    public final String value;

    EnabledState(String value) { this.value = value; }

    public String getValue() { return value; }
}
