// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.calldorado.ui.settings.data_models.SettingFlag;
import java.util.ArrayList;
import org.json.JSONArray;

/** The flags of a setting; the first is the primary one. */
public class SettingFlagList extends ArrayList<SettingFlag> {
    public void addFlag(SettingFlag flag) { add(flag); }

    public SettingFlag getPrimaryFlag() { return isEmpty() ? new SettingFlag() : get(0); }

    /** Flags as an array of numbers. */
    public static SettingFlagList fromJson(JSONArray arr) {
        SettingFlagList l = new SettingFlagList();
        for (int i = 0; i < arr.length(); i++) l.add(new SettingFlag(arr.optInt(i, -1)));
        return l;
    }
}
