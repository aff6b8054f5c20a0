/*
 * Stores each value the observer receives into the fragment's audioEditor field; the value is cast
 * to HuaweiAudioEditor, so any other type throws ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

@SuppressWarnings("rawtypes")
class FragmentFieldObserver implements Observer {
    final BaseFragment fragment;

    /**
     * The constructor
     */
    public FragmentFieldObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        HuaweiAudioEditor editor = (HuaweiAudioEditor) t;
        fragment.audioEditor = editor;
    }
}
