// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** One search-result screen: its type and action buttons. */
public class SearchScreen implements Serializable {
    public String type = "default";
    public ArrayList<ActionEntry> actions = new ArrayList<>();

    public static SearchScreen fromJson(JSONObject json) {
        SearchScreen s = new SearchScreen();
        s.type = json.optString("type", s.type);
        JSONArray arr = json.optJSONArray("actions");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) continue;
            ActionEntry e = new ActionEntry();
            e.action = o.optString("action");
            e.abEntry = o.optString("abentry");
            e.value = o.optString("value");
            s.actions.add(e);
        }
        return s;
    }
}
