// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking.data_models;

import java.util.Objects;

public class BlockObject {
    public final int type;
    public final String prefix, number, name;

    public BlockObject(int type, String prefix, String number, String name) {
        this.type = type;
        this.prefix = prefix;
        this.number = number;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockObject && Objects.equals(((BlockObject) o).prefix, prefix) && Objects.equals(((BlockObject) o).number, number);
    }

    @Override
    public int hashCode() { return Objects.hash(prefix, number); }
}
