/*
 * Callable that performs one of five deferred calls chosen by kind, with first and second holding
 * that call's arguments. Kinds 1–3 forward to static methods of FirebaseRemoteConfig,
 * ConfigCacheClient and com.huawei.hms.network.file.a.a_2. Kind 0 runs a wrapped Callable under a
 * supplied thread name. Every other kind, including the 4 set by the two-argument constructor,
 * goes to VungleThreadPoolExecutor.Companion.a.
 */
package unnamed;

import java.util.function.Supplier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class SwitchingCallable implements Callable {

   public final int kind;

   public final Object first;
   public final Object second;

   /**
    * The two-argument form stores the Callable in second and the Function0 in first, the slots the
    * default branch casts them back from.
    */
   public SwitchingCallable(Callable callable, Function0 function0) {
      this.kind = 4;
      this.second = callable;
      this.first = function0;
   }

   public SwitchingCallable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object call() throws Exception {
      int kind = this.kind;
      Object first = this.first;
      Object second = this.second;
      switch (kind) {
         case 1:
            return FirebaseRemoteConfig.b((FirebaseRemoteConfig) first, (FirebaseRemoteConfigSettings) second);
         case 2:
            return ConfigCacheClient.a((ConfigCacheClient) first, (ConfigContainer) second);
         case 3:
            return com.huawei.hms.network.file.a.a_2.a((com.huawei.hms.network.file.a.a_2) first, (Throwable[]) second);
         default:
            return VungleThreadPoolExecutor.Companion.a((Callable) second, (Function0) first);
         case 0:
            // Runs the callable under a temporary thread name, restoring the old one afterwards
            Supplier namePattern = (Supplier) first;
            Callable callable = (Callable) second;
            Thread currentThread = Thread.currentThread();
            String originalName = currentThread.getName();
            // If setName throws SecurityException, renamed is false and the finally block leaves
            // the name alone. Otherwise the original name is put back even when callable.call()
            // throws.
            boolean renamed = trySetName((String) namePattern.get(), currentThread);
            try {
               return callable.call();
            } finally {
               if (renamed) {
                  trySetName(originalName, currentThread);
               }
            }
      }
   }

   // Guava's own helper is private; the same rename, reporting whether it worked.
   private static boolean trySetName(String name, Thread thread) {
      try {
         thread.setName(name);
         return true;
      } catch (SecurityException e) {
         return false;
      }
   }
}
