// Stand-in for the Play In-App Update library (not the vendor's code): only the members this project calls.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Always reports that no update is available; update flows never start. */
public class AppUpdateManager {
    AppUpdateManager() {}

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        // The task is already complete when returned, so listeners run inside the add call, unlike
        // the library's asynchronous lookup.
        source.setResult(AppUpdateInfo.noUpdate());
        return source.getTask();
    }

    public Task<Void> completeUpdate() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return false;
    }

    public boolean a(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return startUpdateFlowForResult(info, launcher, options);
    }

    public void registerListener(InstallStateUpdatedListener listener) {}
    public void unregisterListener(InstallStateUpdatedListener listener) {}
}
