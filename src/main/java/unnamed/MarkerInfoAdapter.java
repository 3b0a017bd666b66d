/*
 * Info window adapter for Google map markers. One popup layout is inflated in the constructor and
 * reused for every marker. Its title TextView is set to the marker's title in white, or to empty
 * text when the title is null.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
   private final View infoView;

   public MarkerInfoAdapter(CListGMapView activity) {
      this.infoView = activity.getLayoutInflater().inflate(R.layout.map_popup, null);
   }

   @Override
   public final View getInfoContents(Marker marker) {
      // getInfoWindow always returns a view, which the map uses as the whole window, so the map
      // does not call this method.
      return null;
   }

   @Override
   public final View getInfoWindow(Marker marker) {
      String title = marker.getTitle();
      TextView titleView = (TextView) this.infoView.findViewById(R.id.title);
      if (title != null) {
         SpannableString text = new SpannableString(title);
         // The span covers the whole title.
         text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);
         titleView.setText(text);
      } else {
         titleView.setText("");
      }
      return this.infoView;
   }
}
