// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.login.widget;

public class ProfilePictureView {
    public static void a(ProfilePictureView view, com.facebook.internal.ImageResponse response) {}
}
