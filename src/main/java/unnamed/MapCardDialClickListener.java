/*
 * Opens the phone dialer with the current card's number filled in. ACTION_DIAL only prefills the
 * number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2543412.MapCardActivity;

final class MapCardDialClickListener
  implements View.OnClickListener
{
  private MapCardLoader owner;

  MapCardDialClickListener(MapCardLoader owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    this.owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone)));
  }
}
