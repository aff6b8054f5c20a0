/*
 * Serializable setting made of a call category, a state flag, a list of setting flags and an
 * enabled flag. It is built either from values or from JSON. fromJson reads each key in its own
 * try block, so a missing or mistyped key only leaves that field at its default while the other
 * keys are still read.
 */
package unnamed;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingModel implements Serializable {
    public CallCategory type;
    public boolean state;
    public SettingFlagList flagList;
    public boolean enabled;

    /**
     * Adds the flags in the order given, then derives enabled from the list's primary flag instead
     * of from any argument.
     */
    public final void addFlags(SettingFlag... flags) {
        SettingFlagList settingFlagList = this.flagList;
        // Throws NullPointerException here if flagList has been set to null, before any flag is
        // added.
        settingFlagList.getClass();
        for (SettingFlag flag : flags) {
            settingFlagList.addFlag(flag);
        }
        // enabled becomes true only when the primary flag's b equals -1; for example, b = 0 gives
        // false.
        this.enabled = this.flagList.getPrimaryFlag().b == -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingModel{");
        // The type section is left out when type is null, so output starts directly with "state=".
        if (this.type != null) {
            sb.append("type=");
            sb.append(this.type.toString());
            sb.append(", ");
        }
        sb.append("state=");
        sb.append(this.state);
        sb.append(", ");
        sb.append(this.flagList.toString());
        sb.append(", enabled=");
        return sb.append(this.enabled).append('}').toString();
    }

    public SettingModel() {
        this.flagList = new SettingFlagList();
    }

    public static SettingModel fromJson(JSONObject jSONObject) {
        SettingModel settingModel = new SettingModel();
        // Starts as null so that a missing "type" key leaves the model's type null instead of
        // creating a category.
        String str = null;
        try {
            JSONObject typeObject = jSONObject.getJSONObject("typeObj");
            try {
                str = typeObject.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (str != null) {
                settingModel.type = new CallCategory(str);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        try {
            // A missing or non-boolean "state" keeps the default false.
            settingModel.state = jSONObject.getBoolean("state");
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        try {
            // If "flagList" is missing, the empty list made by the constructor stays in place.
            settingModel.flagList = SettingFlagList.fromJson(jSONObject.getJSONArray("flagList"));
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        try {
            // The stored "enabled" value is used as read; it is not recomputed from the flags the
            // way addFlags does.
            settingModel.enabled = jSONObject.getBoolean("enabled");
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        AppLogger.i("pA3", settingModel.toString());
        return settingModel;
    }

    /**
     * Starts with exactly one flag. enabled is taken from the argument rather than derived from
     * that flag.
     */
    public SettingModel(CallCategory callCategory, boolean state, SettingFlag flag, boolean enabled) {
        this.flagList = new SettingFlagList();
        this.type = callCategory;
        this.state = state;
        this.flagList.addFlag(flag);
        this.enabled = enabled;
    }
}
