/*
 * Adapts a Kotlin one-argument function to a lifecycle observer, so each state change reaches the
 * function as its Lifecycle.Event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventDispatcher implements LifecycleEventObserver
{
	
	public final Function1 handler;
	
	public LifecycleEventDispatcher(Function1 function1) {
		this.handler = function1;
	}
	
	@Override
	public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
		// The owner is dropped and the function's return value is ignored.
		this.handler.invoke(event);
	}
}
