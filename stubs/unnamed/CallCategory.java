// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.io.Serializable;

/** A kind of call a setting applies to, by name (e.g. "MissedCalls"). */
public class CallCategory implements Serializable {
    public final String name;

    public CallCategory(String name) { this.name = name; }

    @Override public boolean equals(Object o) { return o instanceof CallCategory && name.equals(((CallCategory) o).name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
