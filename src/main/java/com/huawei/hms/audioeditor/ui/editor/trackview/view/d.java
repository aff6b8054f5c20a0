// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

/** The timeline scroll view was touched (the user takes over scrolling). */
public interface d extends MainHorizontalScrollView.ScrollStateListener {
}
