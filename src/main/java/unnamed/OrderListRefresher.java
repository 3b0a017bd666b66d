/*
 * Passes an OrderInfo to the wrapped WeShopMyOrderView's showOrder to display it.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMyOrderView;

public class OrderListRefresher
{
	public final WeShopMyOrderView orderView;

	public OrderListRefresher(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	public void refreshOrders(OrderInfo orderInfo)
	{
		orderView.showOrder(orderInfo); 
	}
}
