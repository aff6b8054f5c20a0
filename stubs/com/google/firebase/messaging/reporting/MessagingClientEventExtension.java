// Stand-in for Firebase Messaging (not the vendor's code): only the members this project calls.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEventExtension {
    /**
     * Always empty here, unlike Firebase, which serializes the extension's message.
     */
    public byte[] toByteArray() { return new byte[0]; }
}
