/*
 * Baidu itemized overlay with one marker per item in the given list that has coordinates. The
 * constructor converts each such item's location to a GeoPoint, appends an OverlayItem to the map
 * view's overlay item list and records the item index in markerItems. A tap on an unselected
 * marker moves the popup there with the location name and selects it, and a tap on the selected
 * marker runs the item's action. A tap anywhere on the map first hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.MapCardActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {
   private ArrayList items;
   private TextView titleView;
   private CListMapView mapView;
   private GeoPoint[] geoPoints;
   // The item of each marker: items without coordinates have none, so the indices differ.
   private ArrayList<Integer> markerItems = new ArrayList<Integer>();

   public MarkerOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView map) {
      super(marker, map);
      this.mapView = mapView;
      this.items = items;
      // geoPoints has a slot per item, and slots for skipped items stay null; e.g. items [A, B
      // without coordinates, C] give markers 0 and 1 mapped to items 0 and 2.
      this.geoPoints = new GeoPoint[items.size()];
      for (int i = 0; i < this.geoPoints.length; i++) {
         if ((((ContentItem2)items.get(i)).detail.location.latitude.equals("")) || (((ContentItem2)items.get(i)).detail.location.longitude.equals("")))
            continue;
         this.geoPoints[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ContentItem2)items.get(i)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((ContentItem2)items.get(i)).detail.location.longitude)));
         CListMapView.getOverlayItems(this.mapView).add(new OverlayItem(this.geoPoints[i], "", ""));
         this.markerItems.add(i);
      }
   }

   @Override
   protected final boolean onTap(int index) {
      if (CListMapView.getSelectedIndex(this.mapView) == index) {
         ContentItem2 item = (ContentItem2)this.items.get(this.markerItems.get(CListMapView.getSelectedIndex(this.mapView)));
         if ((item.actions != null) && (item.actions.size() > 0)) {
            ActionItem action = item.actions.get(0);
            for (int i = 0; i < item.actions.size(); i++) {
               if (!item.actions.get(i).isDefault)
                  continue;
               action = item.actions.get(i);
               break;
            }
            if (action != null) {
               // Selection is reset to -1 before the action runs, so the next tap on this marker
               // shows its popup again rather than repeating the action.
               CListMapView.setSelected(this.mapView, -1);
               // Type 16 opens MapCardActivity with isExtends true and the item's location under
               // "mapitem"; other types go to ActionHandler.
               if (action.type == 16) {
                  Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
                  intent.putExtra("isExtends", true);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("mapitem", item.detail.location);
                  intent.putExtras(bundle);
                  CListMapView.getActivity(this.mapView).startActivity(intent);
               }
               else {
                  ActionHandler.handle(CListMapView.getActivity(this.mapView), action, null);
               }
            }
         }
      }
      else {
         // index is a marker index: the point comes from the overlay item list, and the name from
         // the item that markerItems maps it to.
         GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
         CListMapView.getMap().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
         CListMapView.getPopupView().setVisibility(View.VISIBLE);
         this.titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.title));
         this.titleView.setText(((ContentItem2)this.items.get(this.markerItems.get(index))).detail.location.name);
         CListMapView.setSelected(this.mapView, index);
      }
      return true;
   }

   @Override
   public final boolean onTap(GeoPoint point, MapView map) {
      CListMapView.getPopupView().setVisibility(View.GONE);
      return super.onTap(point, map);
   }
}
