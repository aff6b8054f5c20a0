// Stand-in for Firebase encoders (not the vendor's code): only the members this project calls.
package com.google.firebase.encoders;

public final class FieldDescriptor {
    public static final class Builder {
        /**
         * Drops the property, unlike the encoders library.
         */
        public Builder withProperty(Object property) { return this; }
        public FieldDescriptor build() { return new FieldDescriptor(); }
    }
}
