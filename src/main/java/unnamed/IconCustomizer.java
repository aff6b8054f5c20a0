/*
 * Chooses the drawable for each card and action and lets a JSON config override any of them. Each
 * icon is a two-slot int array, with the built-in drawable in slot 0 and the override in slot 1.
 * The constructor reads the custom-icon JSON string from the configs and, if one is present, fills
 * the override slots through setCustomIconJson. Callers then pass one of the arrays to getIcon to
 * learn which resource to use. The fields are final, but the arrays they hold stay mutable and are
 * shared by both methods.
 */
package unnamed;

import android.text.TextUtils;

import com.calldorado.configs.Configs;

import org.json.JSONException;
import org.json.JSONObject;

public class IconCustomizer {

    /**
     * Card icons start with a built-in drawable in slot 0 and no override, so getIcon returns the
     * built-in one until the JSON sets slot 1.
     */
    public final int[] greetingsCardIcon = new int[]{R.drawable.cdo_icon_cdologo, 0};
    public final int[] summaryCardIcon = new int[]{R.drawable.cdo_icon_caller, 0};
    public final int[] addressCardIcon = new int[]{R.drawable.cdo_icon_map, 0};
    public final int[] alternativeBusinessCardIcon = new int[]{R.drawable.cdo_icon_business, 0};
    public final int[] missedCallCardIcon = new int[]{R.drawable.cdo_icon_missedcall, 0};
    public final int[] weatherCardIcon = new int[]{R.drawable.cdo_icon_summary, 0};
    public final int[] emailCardIcon = new int[]{R.drawable.cdo_icon_alert, 0};
    public final int[] historyCardIcon = new int[]{R.drawable.cdo_icon_date, 0};
    public final int[] rateBusinessCardIcon = new int[]{R.drawable.cdo_icon_rate, 0};
    public final int[] helpUsIdentifyCardIcon = new int[]{R.drawable.cdo_icon_curve, 0};
    public final int[] searchOnGoogleCardIcon = new int[]{R.drawable.cdo_icon_search, 0};
    public final int[] warnYourFriendsCardIcon = new int[]{R.drawable.cdo_icon_umbrella, 0};
    public final int[] newsCardIcon = new int[]{R.drawable.cdo_icon_newspaper, 0};
    public final int[] favouriteCardIcon = new int[]{R.drawable.cdo_icon_favourite, 0};
    /**
     * No key in setCustomIconJson targets this array, so its slot 1 stays 0 and getIcon returns
     * the built-in drawable unless other code writes the slot.
     */
    public final int[] reserveIcon = new int[]{R.drawable.cdo_icon_reserve, 0};

    /**
     * These actions have no built-in drawable, so without an override getIcon returns 0 for them.
     */
    public final int[] callActionIcon = new int[]{0, 0};
    public final int[] saveContactActionIcon = new int[]{0, 0};
    public final int[] editContactActionIcon = new int[]{0, 0};
    public final int[] messageActionIcon = new int[]{0, 0};
    public final int[] quickMessageActionIcon = new int[]{0, 0};
    public final int[] settingsActionIcon = new int[]{0, 0};
    /**
     * Unlike the other actions, this one has a built-in drawable to fall back on when no override
     * is set.
     */
    public final int[] backToAftercallActionIcon = new int[]{R.drawable.cdo_custom_back, 0};

    public final Configs configs;

    public IconCustomizer(Configs configs) {
        com.calldorado.configs.o4G iconConfig = configs.i();
        AppLogger.i("o4G", "getCustomIconJson()");
        String customIconJson = iconConfig.g;
        AppLogger.log("IconCustomization", customIconJson);

        // A null or empty string leaves every override at 0, so getIcon falls back to the slot-0
        // values.
        if (!TextUtils.isEmpty(customIconJson)) {
            try {

                // A string that is not a JSON object throws here; the catch prints the error and
                // construction goes on with the default icons.
                JSONObject object = new JSONObject(customIconJson);
                setCustomIconJson(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // configs is assigned only after the overrides are parsed. setCustomIconJson does not read
        // it, but getIcon does, so getIcon cannot be used before this line.
        this.configs = configs;
    }

    // Index 0 holds the default icon, index 1 a custom override (0 = none, -1 = hidden).
    public final int getIcon(int[] icon) {

        // When the c0 flag of configs.j() is set, every override is ignored and slot 0 is
        // returned.
        if (configs.j().c0) {
            return icon[0];
        }
        // Example: summaryCardIcon {cdo_icon_caller, 0} returns cdo_icon_caller; after the JSON
        // sets SummaryCard to 5, the same call returns 5.
        if (icon[1] == 0) {
            return icon[0];
        }

        // -1 is handed back as a marker, not a resource id, so a caller has to test for it before
        // loading a drawable.
        if (icon[1] == -1) {
            return -1;
        }

        return icon[1];
    }

    /**
     * Copies integer overrides from known keys into slot 1 of the matching arrays. Keys missing
     * from the object leave their slots untouched, so a second call changes only the keys it
     * contains, and unknown keys are ignored. Each key has its own try block, so a value that
     * cannot be read as an int is printed and skipped without stopping the keys after it.
     */
    public final void setCustomIconJson(JSONObject object) {

        try {
            if (object.has("GreetingsCard")) {
                // getInt also takes numeric strings and truncates fractions, so "7" and 7.9 both
                // store 7; storing -1 makes getIcon report the card as hidden.
                greetingsCardIcon[1] = object.getInt("GreetingsCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("SummaryCard")) {
                summaryCardIcon[1] = object.getInt("SummaryCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("AddressCard")) {
                addressCardIcon[1] = object.getInt("AddressCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("AlternativeBusinessCard")) {
                alternativeBusinessCardIcon[1] = object.getInt("AlternativeBusinessCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("MissedCallCard")) {
                missedCallCardIcon[1] = object.getInt("MissedCallCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("WeatherCard")) {
                weatherCardIcon[1] = object.getInt("WeatherCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("NewsCard")) {
                newsCardIcon[1] = object.getInt("NewsCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("EmailCard")) {
                emailCardIcon[1] = object.getInt("EmailCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("HistoryCard")) {
                historyCardIcon[1] = object.getInt("HistoryCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("RateBusinessCard")) {
                rateBusinessCardIcon[1] = object.getInt("RateBusinessCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("HelpUsIdentifyCard")) {
                helpUsIdentifyCardIcon[1] = object.getInt("HelpUsIdentifyCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("SearchOnGoogleCard")) {
                searchOnGoogleCardIcon[1] = object.getInt("SearchOnGoogleCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("WarnYourFriendsCard")) {
                warnYourFriendsCardIcon[1] = object.getInt("WarnYourFriendsCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("FavouriteCard")) {
                favouriteCardIcon[1] = object.getInt("FavouriteCard");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("CallAction")) {
                callActionIcon[1] = object.getInt("CallAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("SaveContactAction")) {
                saveContactActionIcon[1] = object.getInt("SaveContactAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("EditContactAction")) {
                editContactActionIcon[1] = object.getInt("EditContactAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("MessageAction")) {
                messageActionIcon[1] = object.getInt("MessageAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("QuickMessageAction")) {
                quickMessageActionIcon[1] = object.getInt("QuickMessageAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("SettingsAction")) {
                settingsActionIcon[1] = object.getInt("SettingsAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (object.has("BackToAftercallAction")) {
                backToAftercallActionIcon[1] = object.getInt("BackToAftercallAction");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
