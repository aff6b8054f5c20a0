// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

/** Would receive native progress for a RemixApplyTask; no native engine here. */
public class RemixResultListener {
    private final Object task;
    private final int[] stems;

    RemixResultListener(RemixApplyTask task, int[] stems) {
        this.task = task;
        this.stems = stems;
    }
}
