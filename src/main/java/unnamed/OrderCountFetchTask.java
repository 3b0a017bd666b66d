/*
 * Runs on a worker thread to request the order counts, then posts an OrderCountUpdateTask to the
 * view's handler on success. A failed status shows the server message, and any exception shows the
 * network error text through the view instead.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopUserInfoView;

public final class OrderCountFetchTask implements Runnable {
	final WeShopUserInfoView view;

	public OrderCountFetchTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(view);
			// The URL is the server base, the order-count path, AppConfig.extension and the common
			// params.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + AppConfig.extension + "?" + AppConfig.getParams(activity);
			// The raw response is parsed by OrderCountResult; its status decides whether the
			// counts are applied.
			OrderCountResult orderCount = new OrderCountResult(HttpClient.request(activity, url, 0, true, false));
			if (orderCount.status.success) {
				WeShopUserInfoView.getHandler(view).post(new OrderCountUpdateTask(this, orderCount));
			} else {
				WeShopUserInfoView.showMessage(view, WeShopUserInfoView.getActivity(view), orderCount.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions from building the URL, the request or the parsing all end here.
			WeShopUserInfoView.showMessage(view, WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getActivity(view).getString(R.string.network_error));
		}
	}
}
