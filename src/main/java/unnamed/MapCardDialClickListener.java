package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2543412.MapCardActivity;

final class MapCardDialClickListener
  implements View.OnClickListener
{
  private MapCardLoader owner;

  MapCardDialClickListener(MapCardLoader paramMapCardLoader)
  {
    this.owner = paramMapCardLoader;
  }

  public final void onClick(View paramView)
  {
    // The phone number is read at click time. DIAL opens the dialer with the number filled in but
    // does not place the call.
    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    this.owner.activity.startActivity(localIntent);
  }
}
