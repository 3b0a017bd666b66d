package unnamed;

import android.view.View;

/**
 * Opens the item of the right card of a shop row.
 */
final class RightItemClickListener implements View.OnClickListener
{
	private ShopHomeAdapter adapter;
	private ShopItemInfo item;

	RightItemClickListener(ShopHomeAdapter adapter, ShopItemInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionHandler.handle(adapter.activity, item.action, null);
	}
}
