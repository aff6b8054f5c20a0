// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hmf.tasks;

public abstract class CancellationToken {
}
