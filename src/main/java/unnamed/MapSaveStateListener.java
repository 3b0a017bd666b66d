package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2543412.view.CListMapView;

public final class MapSaveStateListener implements StateSavable {
   public MapSaveStateListener(CListMapView paramActivity) {}

   @Override
   public final void saveState(Bundle paramBundle) {
      // The map view stores its own state into the activity's bundle.
      CListMapView.getMap().onSaveInstanceState(paramBundle);
   }
}
