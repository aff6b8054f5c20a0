// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A third-party licence shown on the licences screen. */
public class LicenseItem {
    public static final List<LicenseItem> items = new ArrayList<>();
    public final String name, text;

    public LicenseItem(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
