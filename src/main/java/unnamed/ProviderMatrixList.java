/*
 * Builds a list of ProviderRule entries from a JSON array string held in the app configuration,
 * reading matrix, provider and continued from each element. A JSONException is printed and
 * skipped, not thrown, so a bad string or a bad field shortens or thins the result instead of
 * failing the call.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderMatrixList extends ArrayList {
    public static ProviderMatrixList loadFromConfig(Context context) {
        ProviderMatrixList providerMatrixList = new ProviderMatrixList();
        // If any link of the configuration chain is null, the empty list is returned.
        if (CalldoradoApplication.r(context) != null && CalldoradoApplication.r(context).a != null && CalldoradoApplication.r(context).a.g().i != null) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(CalldoradoApplication.r(context).a.g().i);
                AppLogger.i("o4G", "jsonArray");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A string that fails to parse leaves jsonArray null, which gives an empty list.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A field missing from an element leaves that rule field at its default, and
                    // the rule is still added; for example, an element with only matrix and
                    // provider yields a rule with continued unset.
                    ProviderRule providerRule = new ProviderRule();
                    try {
                        providerRule.matrix = jsonObject.getString("matrix");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        providerRule.provider = jsonObject.getString("provider");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        providerRule.continued = jsonObject.getBoolean("continued");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    providerMatrixList.add(providerRule);
                }
            }
        }
        return providerMatrixList;
    }
}
