// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;

import java.util.function.Consumer;

/**
 * Hands a material's download address to a panel on the main thread. A failed request hands an
 * empty reply, so the download that follows fails and the panel shows it.
 */
public class DownloadUrlCallback implements CloudCallBackListener<MaterialsDownLoadUrlResp> {
    private final Consumer<MaterialsDownLoadUrlResp> target;

    public DownloadUrlCallback(Consumer<MaterialsDownLoadUrlResp> target) {
        this.target = target;
    }

    @Override
    public void onFinish(MaterialsDownLoadUrlResp result) {
        // Posted to the main looper so the target can touch views whatever thread the reply
        // arrives on.
        new Handler(Looper.getMainLooper()).post(() -> target.accept(result));
    }

    /**
     * Progress updates are ignored; only the final reply is passed on.
     */
    @Override
    public void onUpdate(MaterialsDownLoadUrlResp result) {
    }

    @Override
    public void onError(Exception e) {
        // A failure becomes an empty reply through onFinish, so the target runs exactly once on
        // the main thread in either case.
        onFinish(new MaterialsDownLoadUrlResp());
    }
}
