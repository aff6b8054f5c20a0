// Stand-in for Firebase encoders (not the vendor's code): only the members this project calls.
package com.google.firebase.encoders.proto;

public final class AtProtobuf {
    public static AtProtobuf builder() { return new AtProtobuf(); }

    public AtProtobuf tag(int tag) { return this; }
    public AtProtobuf build() { return this; }
}
