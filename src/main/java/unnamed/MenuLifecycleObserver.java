/*
 * Adds or removes one MenuProvider in a MenuHostHelper's provider list as lifecycle events arrive,
 * comparing each event with two events derived from the stored state by Companion.c and
 * Companion.a. A match with the first adds the provider, a match with the second removes it, and
 * either change then runs the helper's field a as a callback. ON_DESTROY instead hands the
 * provider to the helper's c method.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {

    public final MenuHostHelper menuHostHelper;

    public final Lifecycle.State state;

    public final MenuProvider menuProvider;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHostHelper = menuHostHelper;
        this.state = state;
        this.menuProvider = menuProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = this.menuHostHelper;
        Lifecycle.State state = this.state;
        Lifecycle.Event targetEvent = Lifecycle.Event.Companion.c(state);
        Runnable invalidateCallback = menuHostHelper.a;
        CopyOnWriteArrayList<MenuProvider> providers = menuHostHelper.b;
        MenuProvider menuProvider = this.menuProvider;
        if (event == targetEvent) {
            // A CopyOnWriteArrayList lets this add happen while other code iterates the providers,
            // and a second matching event would add the same provider again.
            providers.add(menuProvider);
            invalidateCallback.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.c(menuProvider);
        } else if (event == Lifecycle.Event.Companion.a(state)) {
            providers.remove(menuProvider);
            invalidateCallback.run();
        }
    }
}
