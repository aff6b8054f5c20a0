/*
 * Adapts one callback interface to two static handlers: the action code chosen at construction
 * decides which one receives the stored listener, the string and the delivered event.
 */
package unnamed;

public final class AppLovinCallback implements com.applovin.impl.hc.a_2 {
    public final int action;
    public final com.applovin.impl.s0.a_2 home;
    public final String parent;

    public AppLovinCallback(com.applovin.impl.s0.a_2 listener, String str, int action) {
        this.action = action;
        this.home = listener;
        this.parent = str;
    }

    @Override // com.applovin.impl.hc.a_2
    public final void a(Object obj) {
        int i = this.action;
        com.applovin.impl.s0.a_2 listener = this.home;
        String str = this.parent;
        com.applovin.impl.s0 event = (com.applovin.impl.s0) obj;
        switch (i) {
            case 0:
                com.applovin.impl.r0.p(listener, str, event);
                return;
            // Any action other than 0, not just 1, goes to t.
            default:
                com.applovin.impl.r0.t(listener, str, event);
                return;
        }
    }
}
