package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout
{
  public MapCardHeaderView(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903104, this);
    MapCardActivity.setImageView(paramMapCardActivity, (ImageView)findViewById(2131362070));
    MapCardActivity.setTitleView(paramMapCardActivity, (TextView)findViewById(2131362000));
    MapCardActivity.setDetailView(paramMapCardActivity, (TextView)findViewById(2131362075));
    MapCardActivity.setAddressView(paramMapCardActivity, (TextView)findViewById(2131362073));
    MapCardActivity.setPhoneView(paramMapCardActivity, (TextView)findViewById(2131362079));
    MapCardActivity.setDialButton(paramMapCardActivity, (RelativeLayout)findViewById(2131362077));
    // Loading starts only after every view is registered on the activity, because the loader
    // writes to them.
    MapCardActivity.startLoading(paramMapCardActivity);
  }
}
