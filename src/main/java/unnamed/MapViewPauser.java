/*
 * Pauses the shared map from CListMapView.getMap() through its onPause.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListMapView;

public class MapViewPauser
{
	public MapViewPauser(CListMapView mapView)
	{
		
	}
	
	public void pauseMapView()
	{
		CListMapView.getMap().onPause();
	}
}
