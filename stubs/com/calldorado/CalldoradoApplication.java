// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado;

import android.content.Context;
import com.calldorado.configs.Configs;
import com.calldorado.network.db.CustomReportingDb;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.history.HistoryDataBase;

/** Holds the SDK's state for the process; one instance. */
public class CalldoradoApplication {
    static CalldoradoApplication I;
    public static String trafficUrl = "";
    public final Configs a = new Configs();
    public final Configs configs = a;
    /** The after-call custom view the app registered, or null. */
    public CalldoradoCustomView j;
    public Boolean v;
    /** The ad layer. */
    public final com.appvestor.adssdk.ads.manager.AdManager x = new com.appvestor.adssdk.ads.manager.AdManager();
    public final AdConfiguration adConfiguration = new AdConfiguration();
    final WicState w = new WicState();
    final ColorCustomization cc = new ColorCustomization();
    final CustomReportingDb db = new CustomReportingDb();
    final HistoryDataBase h = new HistoryDataBase();
    final CallState cs = new CallState();
    final ConfigListener cl = cfg -> { };

    public static synchronized CalldoradoApplication r(Context c) {
        if (I == null) I = new CalldoradoApplication();
        if (c != null && I.a.a == null) {
            Context app = c.getApplicationContext();
            I.a.a = app != null ? app : c;
        }
        return I;
    }

    public static CalldoradoApplication getInstance(Context c) {
        return r(c);
    }

    public WicState getWicState() { return w; }
    public ColorCustomization getColorScheme() { return cc; }
    public ColorCustomization getColorCustomization() { return cc; }
    public ColorCustomization q() { return cc; }
    public ConfigListener getConfigListener() { return cl; }
    public CustomReportingDb d() { return db; }
    public HistoryDataBase z() { return h; }
    public CallState D() { return cs; }

    /** True while the conditions are accepted. */
    public boolean i() { return a.a != null && h78.d(a.a); }

    /** Client id; none is issued without a server. */
    public String j() { return ""; }

    public static class WicState {
        public long callStartTime = -1;
        public int wicType;
    }

    public static class CallState {
        public int c;
    }

    public interface ConfigListener {
        void onConfigsChanged(Configs configs);
    }

    public static class AdConfiguration {
        final NewsSettings n = new NewsSettings();
        final ThemeSettings t = new ThemeSettings();
        public NewsSettings getNewsSettings() { return n; }
        public ThemeSettings getThemeSettings() { return t; }
    }

    public static class NewsSettings {
        public boolean openNewsInApp;
    }

    public static class ThemeSettings {
        public boolean darkMode;
        public boolean isDarkMode() { return darkMode; }
    }
}
