// Stand-in for Firebase encoders (not the vendor's code): only the members this project calls.
package com.google.firebase.encoders;

public interface ValueEncoderContext {
}
