/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

class ViewPagerPager {
}
