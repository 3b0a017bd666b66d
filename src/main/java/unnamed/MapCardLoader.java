/*
 * Fills the map card header from the activity's current card. It loads the card image into the
 * image view at the activity's image width and height with a placeholder, sets the name, detail,
 * address and phone texts, wires the dial button and uses the name as the header.
 */
package unnamed;

import cn.ralrotra.client2543412.MapCardActivity;

public final class MapCardLoader
  implements Runnable
{
  final MapCardActivity activity;

  public MapCardLoader(MapCardActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // The image URL comes from ApiClient.resolveUrl, given the same width and height that are used
    // for display.
    this.activity.imageLoader.display(this.activity, ApiClient.resolveUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getImageView(this.activity), this.activity.placeholderImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
    MapCardActivity.getDetailView(this.activity).setText(MapCardActivity.getCard(this.activity).detail);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
    MapCardActivity.getDialButton(this.activity).setOnClickListener(new MapCardDialClickListener(this));
    this.activity.setHeader(MapCardActivity.getCard(this.activity).name, null);
  }
}
