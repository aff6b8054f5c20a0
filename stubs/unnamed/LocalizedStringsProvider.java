// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import java.util.Locale;

/** Picks the SDK's text table for the device language; other languages get the base table. */
public class LocalizedStringsProvider {
    private static String lang;
    private static LocalizedStrings strings;

    public static synchronized LocalizedStrings getLocalizedStrings(Context context) {
        Locale l = Locale.getDefault();
        String key = l.getLanguage() + "_" + l.getCountry();
        if (strings == null || !key.equals(lang)) {
            lang = key;
            strings = forLocale(l);
        }
        return strings;
    }

    public static LocalizedStrings getInstance(Context context) { return getLocalizedStrings(context); }

    static LocalizedStrings forLocale(Locale l) {
        switch (l.getLanguage()) {
            case "da": return new DanishStringResources();
            case "nl": return new DutchUiStrings();
            case "fr": return new FrenchStrings();
            case "es": return new SpanishStrings();
            case "sv": return new CallInfoStrings();
            case "in": case "id": return new UiStrings();
            case "pt": return "BR".equals(l.getCountry()) ? new PortugueseStrings() : new PortugueseStrings2();
            default: return new LocalizedStrings();
        }
    }
}
