/*
 * Cancels a task posted to a coroutine HandlerContext's Handler. dispose removes pending posts of
 * that exact Runnable instance and does nothing once it has already run.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerTaskDisposable implements DisposableHandle {

   public final HandlerContext handlerContext;
   public final Runnable task;

   public HandlerTaskDisposable(HandlerContext handlerContext, Runnable task) {
      this.handlerContext = handlerContext;
      this.task = task;
   }

   @Override
   public final void dispose() {
      this.handlerContext.handler.removeCallbacks(task);
   }
}
