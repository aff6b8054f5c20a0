/*
 * Holds a listener, an id and two long offsets so that a later callback carrying an s0 value can
 * be forwarded, with all of them, to one of two static methods on r0. The mode chosen at
 * construction decides which method is used.
 */
package unnamed;

public final class AdapterCallbackListener implements com.applovin.impl.hc.a_2 {
    public final int mode;
    public final com.applovin.impl.s0.a_2 source;
    public final int sourceId;
    public final long startOffset;
    public final long endOffset;

    /**
     * The constructor takes mode last while the field list puts it first; callers pass source, id,
     * start offset, end offset, then mode.
     */
    public AdapterCallbackListener(com.applovin.impl.s0.a_2 source, int sourceId, long startOffset, long endOffset, int mode) {
        this.mode = mode;
        this.source = source;
        this.sourceId = sourceId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // com.applovin.impl.hc.a_2
    public final void a(Object value) {
        int mode = this.mode;
        com.applovin.impl.s0 event = (com.applovin.impl.s0) value;
        com.applovin.impl.s0.a_2 listener = this.source;
        long start = this.startOffset;
        long end = this.endOffset;
        int id = this.sourceId;
        switch (mode) {
            case 0:
                com.applovin.impl.r0.D(listener, id, start, end, event);
                return;
            // Mode 0 calls D; any other mode calls B with the same five arguments in the same
            // order.
            default:
                com.applovin.impl.r0.B(listener, id, start, end, event);
                return;
        }
    }
}
