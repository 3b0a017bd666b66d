package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Reply of WsOrderConfirm: the order's cart, its receiver (none when the user has no address yet)
 * and the action that pays it.
 */
public final class OrderConfirmResult implements Serializable
{
	public ActionList result;
	public OrderCartInfo cart;
	public ReceiverInfo receiver;
	public ActionItem payAction;

	public OrderConfirmResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		cart = o.has("OrderCart") ? new OrderCartInfo(o.getJSONObject("OrderCart")) : null;
		receiver = o.has("Receiver") ? new ReceiverInfo(o.getJSONObject("Receiver")) : null;
		payAction = o.has("PayAction") ? new ActionItem(o.getJSONObject("PayAction")) : null;
	}
}
