/*
 * Touch hook for the Google map screen: each touch cancels the map controller's loading, and
 * returning false leaves the touch unconsumed so the map still receives it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {

    private CListGMapView view;


    public MapTouchListener(CListGMapView owner) {
        this.view = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.view.mapController.cancelLoading();
        return false;
    }
}
