/*
 * Adapts one FragmentActivity to androidx Consumer callbacks. The type code fixed at construction
 * decides the path for every accepted value: it is either cast to a Configuration and passed to
 * FragmentActivity.W0, or cast to an Intent and passed to V0.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {

    public final int type;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // Any type other than 0 takes the Intent path, so a Configuration delivered there fails
        // the cast with ClassCastException.
        switch (type) {
            case 0 -> {
                Configuration configuration = (Configuration) value;
                FragmentActivity.W0(activity, configuration);
            }
            default -> {
                Intent intent = (Intent) value;
                FragmentActivity.V0(activity, intent);
            }
        }
    }
}
