/*
 * Supplies an object looked up by an int id: get calls g1.b.d(id) for kind 0 and g1.b.c(id)
 * otherwise. The call is repeated on every get, with nothing cached here.
 */
package unnamed;

import com.applovin.exoplayer2.common.base.Supplier;

public final class ResourceSupplier implements Supplier {
    public final int id;
    public final int kind;

    public ResourceSupplier(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override // com.applovin.exoplayer2.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return com.applovin.impl.g1.b.d(this.id);
            default:
                return com.applovin.impl.g1.b.c(this.id);
        }
    }
}
