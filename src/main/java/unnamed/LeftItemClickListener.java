package unnamed;

import android.view.View;

/**
 * Opens the item of the left card of a shop row.
 */
final class LeftItemClickListener implements View.OnClickListener
{
	private ShopHomeAdapter adapter;
	private ShopItemInfo item;

	LeftItemClickListener(ShopHomeAdapter adapter, ShopItemInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionHandler.handle(adapter.activity, item.action, null);
	}
}
