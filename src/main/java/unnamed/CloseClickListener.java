/*
 * Click handler that calls finish on the CListGMapView it was built with, closing that map screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

public final class CloseClickListener implements View.OnClickListener {
   private CListGMapView view;

   public CloseClickListener(CListGMapView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      this.view.finish();
   }
}
