// Stand-in for Firebase encoders (not the vendor's code): only the members this project calls.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoderContext;

public class JsonDataEncoderBuilder {
    public static void b(String value, ValueEncoderContext context) {}
    public static void c(Boolean value, ValueEncoderContext context) {}
}
