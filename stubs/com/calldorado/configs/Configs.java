// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;
import android.os.Bundle;

/** All setting groups; each is made on first use from the SDK's context {@link #a}. */
public class Configs {
    public Context a;
    public final Object b = new Object();
    private final java.util.HashMap<Class<?>, Section> m = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    private synchronized <T extends Section> T s(Class<T> k) {
        Section x = m.get(k);
        if (x == null) {
            try {
                java.lang.reflect.Constructor<T> c = k.getDeclaredConstructor(Context.class);
                c.setAccessible(true);
                m.put(k, x = c.newInstance(a));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) x;
    }

    public CZ4 a() { return s(CZ4.class); }
    public Ri3 b() { return s(Ri3.class); }
    public WPf c() { return s(WPf.class); }
    public ConsentConfig d() { return s(ConsentConfig.class); }
    public h78 e() { return s(h78.class); }
    public YZt f() { return s(YZt.class); }
    public AdConfig g() { return s(AdConfig.class); }
    public o4G i() { return s(o4G.class); }
    public _Pb j() { return s(_Pb.class); }
    public AdConfig adConfig() { return g(); }
    public ClientConfig clientConfig() { return s(ClientConfig.class); }
    public DebugConfig debugConfig() { return s(DebugConfig.class); }
    public ThirdPartyConfig thirdPartyConfig() { return s(ThirdPartyConfig.class); }
    public SupportConfig supportConfig() { return s(SupportConfig.class); }
    public ConfigSection2 getConfigSection2() { return s(ConfigSection2.class); }
    public CallConfig getCallConfig() { return s(CallConfig.class); }

    public static class ConsentConfig extends Section {
        public boolean h;
        public long I;
        ConsentConfig(Context c) {
            super(c, "consent");
            h = a.getBoolean("optinAccepted", false);
            I = a.getLong("dauReportTimeStamp", 0);
        }
        public void p(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
        public boolean u() { return h; }
        public void n(Bundle b) { }
    }

    public static class ClientConfig extends Section {
        public boolean isStaging, umlautEnabled;
        public String defaultTenjinConditions = "";
        ClientConfig(Context c) { super(c, "client"); isStaging = a.getBoolean("staging", false); }
        public void refresh(boolean force) { }
    }

    public static class DebugConfig extends Section {
        public boolean isDemoMode, isDelayedResponseMode;
        DebugConfig(Context c) {
            super(c, "debug");
            isDemoMode = a.getBoolean("demoMode", false);
            isDelayedResponseMode = a.getBoolean("delayedResponseMode", false);
        }
    }

    public static class ThirdPartyConfig extends Section {
        public String defaultTutelaConditions = "", defaultP3Conditions = "";
        ThirdPartyConfig(Context c) { super(c, "third_party"); }
        public String getAcceptedConditions() { return a.getString("acceptedConditions", ""); }
    }

    public static class SupportConfig extends Section {
        public boolean isSupportEmailPubliserEnabled;
        public String supportEmailAddress;
        SupportConfig(Context c) {
            super(c, "support");
            isSupportEmailPubliserEnabled = a.getBoolean("isSupportEmailPubliserEnabled", false);
            supportEmailAddress = a.getString("supportEmailAddress", "");
        }
    }

    public static class ConfigSection2 extends Section {
        public boolean acAfterSearchFromWic;
        ConfigSection2(Context c) { super(c, "wic"); acAfterSearchFromWic = a.getBoolean("acAfterSearchFromWic", false); }
        public void saveValue(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
    }

    public static class CallConfig extends Section {
        public String quickSmsText;
        CallConfig(Context c) { super(c, "call"); quickSmsText = a.getString("quickSmsText", ""); }
    }
}
