/*
 * Forwards each click to owner.q.c(), ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public final class WicClickListener implements View.OnClickListener {

   public final com.calldorado.ui.wic._Pb owner;

   public WicClickListener(com.calldorado.ui.wic._Pb pb) {
      this.owner = pb;
   }

   @Override
   public final void onClick(View v) {
      this.owner.q.c();
   }
}
