/*
 * Caches the ten views of one shop_home_row so ShopHomeAdapter can rebind a recycled row without
 * lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
	LinearLayout leftCard;
	ImageView leftImage;
	TextView leftTitle;
	TextView leftPrice;
	RelativeLayout leftImageBox;
	RelativeLayout rightImageBox;
	LinearLayout rightCard;
	ImageView rightImage;
	TextView rightTitle;
	TextView rightPrice;

	ShopHomeViewHolder(WeShopShopHomeView homeView) {
	}
}
