/*
 * Serializable holder of one type string, whose toString passes a builder, the type and a closing
 * quote to FormatUtils.appendTwoStrings.
 */
package unnamed;

import java.io.Serializable;

public class SettingType implements Serializable {
    public final String type;

    public SettingType(String str) {
        this.type = str;
    }

    @Override
    public final String toString() {
        return FormatUtils.appendTwoStrings(new StringBuilder("SettingType{type='"), this.type, "'}");
    }
}
