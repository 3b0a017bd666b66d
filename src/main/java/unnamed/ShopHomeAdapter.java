/*
 * Shows products two per row: each element of items is a ShopRowPair whose left and right items
 * fill two cards with image, title and price. The image box height is half the screen width minus
 * 30dp, while the image is requested at half the width minus 15dp. Clicks go to
 * LeftItemClickListener or RightItemClickListener. setItems only swaps the list and does not
 * itself notify the list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	private WeShopShopHomeView homeView;
	private LayoutInflater inflater;
	/**
	 * Each element is a ShopRowPair, replaced by the constructor or setItems.
	 */
	private ArrayList items = new ArrayList();
	BaseActivity activity;

	public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList items) {
		super();
		this.homeView = homeView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	public final void setItems(ArrayList items) {
		this.items = items;
	}
	
	
	@Override
	public final int getCount() {
		return items.size();
	}

	
	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	
	@Override
	public final long getItemId(int index) {
		// The position serves as id.
		return index;
	}
	
	@Override
	public final View getView(final int index, View view, ViewGroup parent)
	{
		// Both cards of a row come from one pair; the right item may be null and is handled below.
		final ShopItemInfo leftItem = ((ShopRowPair)items.get(index)).leftItem;
		final ShopItemInfo rightItem = ((ShopRowPair)items.get(index)).rightItem;

		// Inflates and caches the ten child views only when no recycled row is given; otherwise
		// the tag already holds them.
		if(view == null)
		{
			view = inflater.inflate(R.layout.shop_home_row, null);
			ShopHomeViewHolder holder = new ShopHomeViewHolder(homeView);
			holder.leftCard = (LinearLayout)view.findViewById(R.id.left_card);
			holder.leftImage = (ImageView)view.findViewById(R.id.left_image);
			holder.leftTitle = (TextView)view.findViewById(R.id.left_title);
			holder.leftPrice = (TextView)view.findViewById(R.id.left_price);
			holder.leftImageBox = (RelativeLayout)view.findViewById(R.id.left_image_box);
			holder.rightImageBox = (RelativeLayout)view.findViewById(R.id.right_image_box);
			holder.rightCard = (LinearLayout)view.findViewById(R.id.right_card);
			holder.rightImage = (ImageView)view.findViewById(R.id.right_image);
			holder.rightTitle = (TextView)view.findViewById(R.id.right_title);
			holder.rightPrice = (TextView)view.findViewById(R.id.right_price);
			view.setTag(holder);
		}
		ShopHomeViewHolder holder = (ShopHomeViewHolder)view.getTag();
		if(leftItem == null)
		{
			return null;
		}
		
		/*设置左条目*/
		RelativeLayout.LayoutParams imageParams = (android.widget.RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
		LinearLayout.LayoutParams boxParams = (android.widget.LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
		// For example, a 1080 px wide screen where 30dp is 90 px gives (1080 - 90) / 2 = 495 px
		// for both the image and its box.
		imageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
		boxParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
		holder.leftImageBox.setLayoutParams(boxParams);
		holder.leftImage.setLayoutParams(imageParams);
		// Uses the first image; with 15dp as 45 px the request size is (1080 - 45) / 2 = 517 px
		// square, as integer division drops the half.
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), holder.leftImage, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
		holder.leftTitle.setText(leftItem.title);
		holder.leftPrice.setText(leftItem.price.format());
		
		/*监听左条目的点击事件*/
		holder.leftCard.setOnClickListener(new LeftItemClickListener(this, leftItem));
		
		/*判断右条目是否存在*/
		if(rightItem == null) {
			/*如果右条目为空则隐藏*/
			holder.rightCard.setVisibility(LinearLayout.INVISIBLE);
		} else {
			/*如果右条目存在则设置右条目*/
			holder.rightCard.setVisibility(LinearLayout.VISIBLE);
			// The right card repeats the left card's sizing, image request and click handling.
			android.widget.RelativeLayout.LayoutParams rightImageParams = (android.widget.RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
			android.widget.LinearLayout.LayoutParams rightBoxParams = (android.widget.LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
			rightImageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
			rightBoxParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
			holder.rightImageBox.setLayoutParams(rightBoxParams);
			holder.rightImage.setLayoutParams(rightImageParams);
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), holder.rightImage, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
			holder.rightTitle.setText(rightItem.title);
			holder.rightPrice.setText(rightItem.price.format());
			
			/*监听右条目的点击事件*/
			holder.rightCard.setOnClickListener(new RightItemClickListener(this, rightItem));
		}
		// Visibility is set on every bind, so a recycled row that had a hidden right card shows it
		// again.
		return view;
	}
}
