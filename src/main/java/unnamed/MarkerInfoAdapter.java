package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * One popup view, inflated once, is reused for every marker.
 */
public final class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
   private final View infoView;

   public MarkerInfoAdapter(CListGMapView paramActivity) {
      this.infoView = paramActivity.getLayoutInflater().inflate(R.layout.map_popup, null);
   }

   @Override
   public final View getInfoContents(Marker paramMarker) {
      return null;
   }

   /**
    * Returning a view here replaces the whole default info window, so getInfoContents is not
    * consulted.
    */
   @Override
   public final View getInfoWindow(Marker paramMarker) {
      View localView = this.infoView;
      String txt = paramMarker.getTitle();
      TextView localTextView = (TextView) localView.findViewById(R.id.title);
      // A null title clears the text, so the reused view never shows the previous marker's title.
      if (txt != null) {
         SpannableString localSpannableString = new SpannableString(txt);
         // Color -1 is opaque white. The span covers the whole title.
         localSpannableString.setSpan(new ForegroundColorSpan(-1), 0, localSpannableString.length(), 0);
         localTextView.setText(localSpannableString);
      } else {
         localTextView.setText("");
      }
      return this.infoView;
   }
}
