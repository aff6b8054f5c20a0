/*
 * Adapts an AppLovin callback interface to one of two static r0 methods, passing on the listener,
 * request and callback captured at construction. The incoming event is cast to s0, so any other
 * type throws ClassCastException. Kind 0 selects r0.n and every other kind selects r0.v.
 */
package unnamed;

public final class AppLovinCallback2 implements com.applovin.impl.hc.a_2 {

   public final int kind;
   public final com.applovin.impl.s0.a_2 listener;
   public final com.applovin.impl.f9 request;
   public final com.applovin.impl.q5 callback;


   public AppLovinCallback2(com.applovin.impl.s0.a_2 listener, com.applovin.impl.f9 request, com.applovin.impl.q5 callback, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void a(Object event) {
      var kind = this.kind;
      var request = this.request;
      var listener = this.listener;
      var callback = this.callback;
      com.applovin.impl.s0 result = (com.applovin.impl.s0) event;
      switch (kind) {
         default:
            com.applovin.impl.r0.v(listener, request, callback, result);
            return;
         case 0:
            com.applovin.impl.r0.n(listener, request, callback, result);
      }
   }
}
