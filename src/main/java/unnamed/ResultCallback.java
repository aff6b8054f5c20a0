/*
 * Carries an owner, a key and two longs into a later callback. When a receives its value, it casts
 * it to s0 and passes all five to a static method of r0 chosen by kind.
 */
package unnamed;

public final class ResultCallback implements com.applovin.impl.hc.a_2 {
    public final com.applovin.impl.s0.a_2 owner;
    public final int kind;
    public final long start;
    public final long end;
    public final String key;

    public ResultCallback(com.applovin.impl.s0.a_2 owner, String key, long start, long end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public void a(final Object value) {
        // Kind 0 uses r0.W and any other kind r0.c; a value that is not an s0 throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                com.applovin.impl.r0.W(this.owner, this.key, this.start, this.end, (com.applovin.impl.s0) value);
                return;
            default:
                com.applovin.impl.r0.c(this.owner, this.key, this.start, this.end, (com.applovin.impl.s0) value);
                return;
        }
    }
}
