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
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * List whose rows each hold a pair of shop items side by side. When the right slot is null, its
 * card is made invisible so the left card keeps its half width.
 */
public final class ShopHomeAdapter extends BaseAdapter {
	private WeShopShopHomeView homeView;
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	BaseActivity activity;

	public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList items) {
		super();
		this.homeView = homeView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Swaps in the list without notifying; callers must call notifyDataSetChanged afterwards for
	 * the list to redraw.
	 */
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
		// The position is also the id.
		return index;
	}
	
	@Override
	public final View getView(final int index, View view, ViewGroup viewgroup)
	{
		final ShopItemInfo leftItem = ((ShopRowPair)items.get(index)).leftItem;
		final ShopItemInfo rightItem = ((ShopRowPair)items.get(index)).rightItem;

		// The holder is built only when inflating; recycled rows carry it as their tag.
		if(view == null)
		{
			view = inflater.inflate(2130903176, null);
			ShopHomeViewHolder holder = new ShopHomeViewHolder(homeView);
			holder.leftCard = (LinearLayout)view.findViewById(2131362153);
			holder.leftImage = (ImageView)view.findViewById(2131362154);
			holder.leftTitle = (TextView)view.findViewById(2131362155);
			holder.leftPrice = (TextView)view.findViewById(2131362156);
			holder.leftImageBox = (RelativeLayout)view.findViewById(2131362370);
			holder.rightImageBox = (RelativeLayout)view.findViewById(2131362371);
			holder.rightCard = (LinearLayout)view.findViewById(2131362157);
			holder.rightImage = (ImageView)view.findViewById(2131362158);
			holder.rightTitle = (TextView)view.findViewById(2131362159);
			holder.rightPrice = (TextView)view.findViewById(2131362160);
			view.setTag(holder);
		}
		ShopHomeViewHolder homeviewholder = (ShopHomeViewHolder)view.getTag();
		if(leftItem == null)
		{
			return null;
		}
		
		/*设置左条目*/
		RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)homeviewholder.leftImage.getLayoutParams();
		LinearLayout.LayoutParams layoutparams2 = (android.widget.LinearLayout.LayoutParams)homeviewholder.leftImageBox.getLayoutParams();
		// The image box is half the screen width after a 30dp margin. If dip2px gives 90 for 30F
		// on a 1080px screen: (1080 - 90) / 2 = 495px.
		layoutparams1.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
		layoutparams2.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
		homeviewholder.leftImageBox.setLayoutParams(layoutparams2);
		homeviewholder.leftImage.setLayoutParams(layoutparams1);
		// Only the first image is shown, so images must not be empty. It is requested at (width -
		// 15dp) / 2, slightly larger than the box, e.g. (1080 - 45) / 2 = 517px.
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), homeviewholder.leftImage, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
		homeviewholder.leftTitle.setText(leftItem.title);
		homeviewholder.leftPrice.setText(leftItem.price.format());
		
		/*监听左条目的点击事件*/
		homeviewholder.leftCard.setOnClickListener(new LeftItemClickListener(this, leftItem));
		
		/*判断右条目是否存在*/
		if(rightItem == null) {
			/*如果右条目为空则隐藏*/
			(homeviewholder).rightCard.setVisibility(LinearLayout.INVISIBLE);
		} else {
			/*如果右条目存在则设置右条目*/
			homeviewholder.rightCard.setVisibility(LinearLayout.VISIBLE);
			// Same sizing as the left card, so both halves of the row line up.
			android.widget.RelativeLayout.LayoutParams layoutparams3 = (android.widget.RelativeLayout.LayoutParams)homeviewholder.rightImage.getLayoutParams();
			android.widget.LinearLayout.LayoutParams layoutparams4 = (android.widget.LinearLayout.LayoutParams)homeviewholder.rightImageBox.getLayoutParams();
			layoutparams3.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
			layoutparams4.height = (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
			homeviewholder.rightImageBox.setLayoutParams(layoutparams4);
			homeviewholder.rightImage.setLayoutParams(layoutparams3);
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), homeviewholder.rightImage, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getScreenWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
			homeviewholder.rightTitle.setText(rightItem.title);
			(homeviewholder).rightPrice.setText(rightItem.price.format());
			
			/*监听右条目的点击事件*/
			homeviewholder.rightCard.setOnClickListener(new RightItemClickListener(this, rightItem));
		}
		return view;
	}
}
