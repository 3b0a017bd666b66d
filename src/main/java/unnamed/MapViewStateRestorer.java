/*
 * Restores a saved Bundle into the map returned by CListMapView.getMap() through its
 * onRestoreInstanceState.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2543412.view.CListMapView;

public class MapViewStateRestorer
{
	public MapViewStateRestorer(CListMapView mapView)
	{
		
	}
	
	public void restoreState(Bundle state)
	{
		CListMapView.getMap().onRestoreInstanceState(state);
	}
}
