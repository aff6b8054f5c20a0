/*
 * Forwards each lifecycle event of an owner to one of two static handlers on ComponentActivity.
 * The kind fixed at construction picks the handler, and the handler also gets the activity this
 * observer was built with.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityEventObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityEventObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        ComponentActivity inst = this.activity;
        // Kind 0 selects S0; every other value, negatives included, falls to U0, and the owner and
        // event are passed on unchanged.
        switch (kind) {
            case 0:
                ComponentActivity.S0(inst, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.U0(inst, lifecycleOwner, event);
                return;
        }
    }
}
