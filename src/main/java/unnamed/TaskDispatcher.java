/*
 * Runnable that passes a long value to one of five owners, chosen by kind, mostly through static
 * methods. For the foreground service it decides between shutting down and passing the value on.
 */
package unnamed;

import com.calldorado.CalldoradoApplication;
import com.calldorado.receivers.ForegroundService;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public TaskDispatcher(Object obj, long value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        Object obj = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.q1.a_2.j((com.applovin.impl.q1.a_2) obj, value);
                return;
            case 1:
                com.applovin.impl.sdk.i.c((com.applovin.impl.sdk.i) obj, value);
                return;
            case 2:
                ForegroundService foregroundService = (ForegroundService) obj;
                // When foregroundService.p is true, this branch does nothing.
                if (!foregroundService.p) {
                    // If c on the object returned by D() is 0, a() is called and the shutdown is
                    // logged. Any other value calls l with the stored value instead.
                    if (CalldoradoApplication.r(foregroundService).D().c == 0) {
                        foregroundService.a();
                        AppLogger.i("ForegroundService", "Shutting down service from timeout");
                    } else {
                        foregroundService.l(value);
                    }
                }
                return;
            case 3:
                AudioClipsActivity.k1((AudioClipsActivity) obj, value);
                return;
            default:
                // Kind 4, and any value not listed above, goes to the MRAID presenter.
                MRAIDPresenter.e((MRAIDPresenter) obj, value);
                return;
        }
    }
}
