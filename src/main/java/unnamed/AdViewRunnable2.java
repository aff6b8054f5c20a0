/*
 * Runnable that later calls a static w9 method with a captured adview.l and a long time value.
 * Type 0 selects w9.d and any other type selects w9.c.
 */
package unnamed;

public final class AdViewRunnable2 implements Runnable {

    /**
     * Passed unchanged to the w9 call; the runnable never reads or alters it itself.
     */
    public final long time;
    public final com.applovin.impl.adview.l adView;

    public final int type;

    public AdViewRunnable2(com.applovin.impl.adview.l adView, long time, int type) {
        this.type = type;
        this.adView = adView;
        this.time = time;
    }

    @Override
    public final void run() {
        int type = this.type;
        long time = this.time;
        com.applovin.impl.adview.l adView = this.adView;
        switch (type) {
            case 0:
                com.applovin.impl.w9.d(adView, time);
                return;
            default:
                com.applovin.impl.w9.c(adView, time);
                return;
        }
    }
}
