package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

final class ChildItemClickListener implements android.view.View.OnClickListener {
	private ShopExpandableAdapter adapter;
	private ExpandableChild item;

	ChildItemClickListener(ShopExpandableAdapter adapter, ExpandableChild item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The picker closes and the keyword is cleared before the filters are set and the data is
		// reloaded with the category id just set.
		adapter.owner.dismiss();
		WeShopShopHomeView.getSearchEdit(adapter.owner.homeView).setText("");
		WeShopShopHomeView.setCategoryId(adapter.owner.homeView, item.id);
		WeShopShopHomeView.setSearchTag(adapter.owner.homeView, "");
		adapter.owner.homeView.loadData(WeShopShopHomeView.getCategoryId(adapter.owner.homeView), "", "");
	}
}
