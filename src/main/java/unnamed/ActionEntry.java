/*
 * Holds three serializable string fields; two constructors choose their starting values.
 */
package unnamed;

import java.io.Serializable;

public class ActionEntry implements Serializable {
    public String action;
    public String abEntry;
    public String value;

    /**
     * The int argument is never read; only action and abEntry get non-empty defaults.
     */
    public ActionEntry(int i) {
        action = "action";
        abEntry = "abentry";
        value = "";
    }

    public final String getValue() {
        return this.value;
    }

    public final String getAbEntry() {
        return this.abEntry;
    }

    public ActionEntry() {
        action = "";
        abEntry = "";
        value = "";
    }
}
