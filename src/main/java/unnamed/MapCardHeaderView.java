/*
 * Inflates the map card header layout, hands each child view (image, title, detail, address, phone
 * and dial button) to the activity through static setters, then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.MapCardActivity;
import cn.ralrotra.client2543412.R;

public final class MapCardHeaderView extends LinearLayout
{
  public MapCardHeaderView(MapCardActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.map_card_header, this);
    MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.card_image));
    MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.cardTitle));
    MapCardActivity.setDetailView(activity, (TextView)findViewById(R.id.card_detail));
    MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.card_address));
    MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.card_phone));
    MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(R.id.card_dial));
    // Called only after every view is registered, because MapCardLoader reads these views back
    // through the matching getters.
    MapCardActivity.startLoading(activity);
  }
}
