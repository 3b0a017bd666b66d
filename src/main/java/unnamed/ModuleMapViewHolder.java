package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

/**
 * The Google map's locate button: each click turns the my-location layer on or off.
 */
public final class ModuleMapViewHolder implements View.OnClickListener {
    final CListGMapView view;

    public ModuleMapViewHolder(CListGMapView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        new LocationToggleTask(this).run();
    }
}
