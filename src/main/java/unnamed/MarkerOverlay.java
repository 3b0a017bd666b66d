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

/**
 * Marker overlay for gallery items. A first tap on a marker shows its name in the popup, and a
 * second tap on the same marker runs its action.
 */
public final class MarkerOverlay extends ItemizedOverlay {
   private ArrayList items;
   private TextView titleView;
   private CListMapView mapView;
   private GeoPoint[] geoPoints;
   // The item of each marker: items without coordinates have none, so the indices differ.
   private ArrayList<Integer> markerItems = new ArrayList<Integer>();

   public MarkerOverlay(CListMapView paramActivity, Drawable paramDrawable, ArrayList paramArrayList, MapView paramMapView) {
      super(paramDrawable, paramMapView);
      this.mapView = paramActivity;
      this.items = paramArrayList;
      this.geoPoints = new GeoPoint[paramArrayList.size()];
      for (int i = 0; i < this.geoPoints.length; i++) {
         // Items with empty latitude or longitude get no overlay item and leave a null slot in
         // geoPoints. The rest become microdegree points, e.g. "116.4" becomes 116400000.
         if ((((ContentItem2)paramArrayList.get(i)).detail.location.latitude.equals("")) || (((ContentItem2)paramArrayList.get(i)).detail.location.longitude.equals("")))
            continue;
         this.geoPoints[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ContentItem2)paramArrayList.get(i)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((ContentItem2)paramArrayList.get(i)).detail.location.longitude)));
         CListMapView.getOverlayItems(this.mapView).add(new OverlayItem(this.geoPoints[i], "", ""));
         this.markerItems.add(i);
      }
   }

   @Override
   protected final boolean onTap(int paramInt) {
      // A tap on the marker already selected opens it. A tap on any other marker only selects it
      // and shows the popup.
      if (CListMapView.getSelectedIndex(this.mapView) == paramInt) {
         ContentItem2 localContentItem2 = (ContentItem2)this.items.get(this.markerItems.get(CListMapView.getSelectedIndex(this.mapView)));
         if ((localContentItem2.actions != null) && (localContentItem2.actions.size() > 0)) {
            // The first action flagged as default is used, or else the first action.
            ActionItem localActionItem = (ActionItem)localContentItem2.actions.get(0);
            for (int i = 0; i < localContentItem2.actions.size(); i++) {
               if (!((ActionItem)localContentItem2.actions.get(i)).isDefault)
                  continue;
               localActionItem = (ActionItem)localContentItem2.actions.get(i);
               break;
            }
            if (localActionItem != null) {
               // Selection resets to -1, so the next tap on this marker shows the popup again.
               CListMapView.setSelected(this.mapView, -1);
               // Type 16 opens the map card with the item's location. Other types go through the
               // common action handler.
               if (localActionItem.type == 16) {
                  Intent localIntent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
                  localIntent.putExtra("isExtends", true);
                  // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                  localIntent.addFlags(268435456);
                  Bundle localBundle = new Bundle();
                  localBundle.putSerializable("mapitem", localContentItem2.detail.location);
                  localIntent.putExtras(localBundle);
                  CListMapView.getActivity(this.mapView).startActivity(localIntent);
               }
               else {
                  ActionHandler.handle(CListMapView.getActivity(this.mapView), localActionItem, null);
               }
            }
         }
      }
      else {
         GeoPoint localGeoPoint = ((OverlayItem) CListMapView.getOverlayItems(this.mapView).get(paramInt)).getPoint();
         // The popup is anchored at the tapped marker's point with wrap-content size.
         CListMapView.getMap().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, localGeoPoint, 1));
         CListMapView.getPopupView().setVisibility(View.VISIBLE);
         this.titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.title));
         this.titleView.setText(((ContentItem2)this.items.get(this.markerItems.get(paramInt))).detail.location.name);
         CListMapView.setSelected(this.mapView, paramInt);
      }
      return true;
   }

   @Override
   public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView) {
      // Any tap on the map hides the popup before the base class checks for a marker hit, so
      // tapping a marker hides the popup and shows it again.
      CListMapView.getPopupView().setVisibility(View.GONE);
      return super.onTap(paramGeoPoint, paramMapView);
   }
}
