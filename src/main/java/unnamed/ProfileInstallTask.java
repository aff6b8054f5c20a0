/*
 * Two-step Runnable for writing an app profile. Kind 0 creates a single-thread executor and
 * schedules a kind 1 copy on it, and kind 1 calls ProfileInstaller.writeProfile.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            // A core size of 0 with a zero keep-alive lets the thread end once the queue drains.
            // The unbounded queue means execute never rejects the task.
            case 0:
                // Hands the profile write over to a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(context, 1));
                return;
            default:
                // When scheduled by kind 0, this runs on the executor's thread, which keeps the
                // write off the caller's thread.
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
