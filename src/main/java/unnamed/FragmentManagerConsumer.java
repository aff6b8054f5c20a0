/*
 * Consumer that relays host events to a FragmentManager: a Configuration, an Integer, a
 * multi-window change or a picture-in-picture change, chosen by the mode set at construction. Each
 * event is forwarded only while manager.M() returns true, and every forwarded call passes false as
 * its flag.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int mode;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        FragmentManager manager = this.fragmentManager;
        switch (mode) {
            case 0:
                Configuration configuration = (Configuration) value;
                if (manager.M()) {
                    manager.i(false, configuration);
                    return;
                }
                return;
            // The Integer is acted on only when it equals 80; any other value is dropped even when
            // M() is true.
            case 1:
                Integer num = (Integer) value;
                if (manager.M() && num.intValue() == 80) {
                    manager.m(false);
                }
                return;
            case 2:
                // Only the info object's a field is passed on, not the object itself.
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) value;
                if (manager.M()) {
                    manager.n(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) value;
                if (manager.M()) {
                    manager.s(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
        }
    }
}
