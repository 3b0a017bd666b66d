package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopOrderCartView;

/**
 * Saves the chosen receiver as the order's (WsOrderReceiverUpdate) on a worker thread; a refusal
 * is then shown on the UI thread by the same runnable.
 */
final class UpdateReceiverRunnable implements Runnable
{
	private ReceiverAddressResultHandler handler;
	private ReceiverInfo receiver;
	private String message;

	UpdateReceiverRunnable(ReceiverAddressResultHandler resultHandler, ReceiverInfo info)
	{
		handler = resultHandler;
		receiver = info;
	}

	public final void run()
	{
		BaseActivity activity = WeShopOrderCartView.getHostActivity(handler.cartView);
		if (message != null)
		{
			ActionHandler.showError(activity, message, null);
			return;
		}
		try
		{
			ActionList status = new ActionList(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderReceiverUpdate."
					+ AppConfig.extension + "?OrderID=" + handler.cartInfo.id + "&ReceiverID=" + receiver.id + AppConfig.getParams(activity), 0, true, false));
			message = status.success ? null : status.message;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			message = activity.getString(cn.ralrotra.client2543412.R.string.unknown_error);
		}
		if (message != null)
		{
			activity.runOnUiThread(this);
		}
	}
}
