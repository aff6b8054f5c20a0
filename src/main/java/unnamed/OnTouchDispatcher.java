/*
 * Touch listener that holds no state besides kind. It hands each event to one of three static
 * handlers and returns that handler's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.SmsMessageViewPage;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

public final class OnTouchDispatcher implements View.OnTouchListener {
    public final int kind;

    public OnTouchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 uses the AppLovin ad-view handler, 1 the SMS page handler, and any other value
        // the audio clips handler; each receives the event first and the view second.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.adview.b.b(motionEvent, view);
            case 1:
                return SmsMessageViewPage.a(motionEvent, view);
            default:
                return AudioClipsActivity.l1(motionEvent, view);
        }
    }
}
