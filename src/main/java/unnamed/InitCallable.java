/*
 * Callable whose result depends on kind: 0 returns FacebookSdk.h(), and any other value returns
 * RxJava's Android main-thread scheduler.
 */
package unnamed;

import com.facebook.FacebookSdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class InitCallable implements Callable {

   public final int kind;

   public InitCallable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         default:
            return AndroidSchedulers.mainThread();
         case 0:
            return FacebookSdk.h();
      }
   }
}
