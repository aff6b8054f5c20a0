/*
 * Holds a group of screen definitions parsed from JSON: fromJson fills fuid and the screens list,
 * and findScreen picks the screen for a numeric type, building a fallback when none matches. Types
 * map to strings as follows: 1 search, 2 completed, 3 missed, 4 redial, 5 autosuggest, 6 unknown,
 * 7 alternatives, 8 spam, and anything else default. That string is compared with each screen's
 * type field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenGroup implements Serializable {

    /**
     * fuid starts empty, so a JSON object without "fuid" still leaves a non-null string.
     */
    public String fuid = "";
    public ArrayList<SearchScreen> screens = new ArrayList<SearchScreen>();

    public ScreenGroup() {
        screens = new ArrayList<SearchScreen>();
    }

    /**
     * Parsing is lenient: each field has its own try block, so a missing fuid does not stop the
     * screens from loading. If one array element fails, the screens added before it are kept and
     * the rest are skipped.
     */
    public static ScreenGroup fromJson(JSONObject jsonObject) {
        ScreenGroup sg = new ScreenGroup();
        try {
            sg.fuid = jsonObject.getString("fuid");
        } catch (JSONException ex) {
        }
        try {
            JSONArray jarr = jsonObject.getJSONArray("screens");

            for (int i = 0; i < jarr.length(); i++) {
                sg.screens.add(SearchScreen.fromJson(jarr.getJSONObject(i)));
            }
        } catch (JSONException ex) {
        }
        return sg;
    }

    // Returns the first non-empty screen of the given type, or a default screen for it.
    public final SearchScreen findScreen(int type) {

        String t = "default";


        for (SearchScreen screen : screens) {


            // The mapping depends only on type, not on the current screen, so t holds the same
            // string on every pass.
            switch (type) {

                case 5:
                    t = "autosuggest";

                    break;
                case 8:
                    t = "spam";

                    break;
                case 7:
                    t = "alternatives";

                    break;
                case 6:
                    t = "unknown";

                    break;
                case 3:
                    t = "missed";

                    break;
                case 4:
                    t = "redial";

                    break;
                case 2:
                    t = "completed";

                    break;
                case 1:

                    t = "search";
                    break;

                default:
                    t = "default";
                    break;
            }

            if (screen.type.equals(t)) {
                // A matching screen with no actions is passed over, so a later screen of the same
                // type that has actions wins. For type 3 with [missed with no actions, missed with
                // 2 actions], the second is returned.
                if (screen.actions.isEmpty()) {
                    continue;
                }

                return screen;
            }

        }
        // Reached when screens is empty or no screen of this type has actions. t is mapped again
        // here because the loop never sets it when screens is empty.
        switch (type) {

            case 5:
                t = "autosuggest";

                break;
            case 8:
                t = "spam";

                break;
            case 7:
                t = "alternatives";

                break;
            case 6:
                t = "unknown";

                break;
            case 3:
                t = "missed";

                break;
            case 4:
                t = "redial";

                break;
            case 2:
                t = "completed";

                break;
            case 1:

                t = "search";
                break;

            default:
                t = "default";
                break;
        }
        AppLogger.i("Omh", "Default List AND type = " + t);

        // The fallback is not added to screens, so each miss builds a fresh object.
        SearchScreen screen = new SearchScreen();
        screen.type = t;

        // Only the alternatives fallback gets content, three ActionEntry objects built with 0;
        // other types keep the actions list as the SearchScreen constructor leaves it.
        if (t.equals("alternatives")) {
            screen.actions.add(new ActionEntry(0));
            screen.actions.add(new ActionEntry(0));
            screen.actions.add(new ActionEntry(0));
        }
        return screen;
    }

}
