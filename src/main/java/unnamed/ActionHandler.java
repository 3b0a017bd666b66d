package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.HtmlModeActivity;
import cn.ralrotra.client2543412.ImageViewDialogActivity;
import cn.ralrotra.client2543412.ImageViewerActivity;
import cn.ralrotra.client2543412.ManageAccountActivity;
import cn.ralrotra.client2543412.MediaPlayerActivity;
import cn.ralrotra.client2543412.PhoneGap;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.CListGMapView;
import cn.ralrotra.client2543412.view.CListMapView;

/**
 * Opens an ActionItem: its type picks the screen or task. The table below is the only place
 * that maps types to screens; the stub server's data uses the same numbers.
 */
public final class ActionHandler
{
	public static void handle(Context context, ActionItem item, InnerItem inner)
	{
		handle(context, item, "", inner, null);
	}

	public static void handle(Context context, ActionItem item, String param, InnerItem inner,
			LayoutRelative container)
	{
		if (item == null)
		{
			return;
		}
		switch (item.type)
		{
		case 260:
			// The account entry; param is "1" when the home data hides the account.
			if (!"1".equals(param))
			{
				context.startActivity(new Intent(context,
						ManageAccountActivity.class).putExtra("isExtends", true));
			}
			break;
		case 200010:
			// A shop's home (the user centre's shop entry sets this type too).
			context.startActivity(new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 200011:
			// A shop item's detail page (SourceID: the item), embedded or opened as a module page is.
			new ItemDetailLoader(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 200012:
			// All comments of a shop item (ActionParam "ItemID=..").
			context.startActivity(new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 310:
			// A list's items on the Baidu map (markers; type 16 on an item opens its map card),
			// embedded in the container when one is given.
			if (container != null)
			{
				container.addView(new CListMapView(
						(BaseActivity) context, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			}
			else
			{
				context.startActivity(new Intent(context,
						BaseActivity.class).putExtra("ActionItem", item));
			}
			break;
		case 311:
			// A list's items on the Google map.
			context.startActivity(new Intent(context,
					CListGMapView.class).putExtra("ActionItem", item));
			break;
		case 6:
			// A module page: embedded in the container when one is given, else opened from a page
			// for its result (mode 1), or from any other screen (mode 0).
			new ModuleOpenTask(context, item, param, mode(context, container), inner, container, fill()).execute();
			break;
		case 241:
			// The conversations (last messages); a page opens it for its result, so a chat's 60235
			// reloads it.
			new LastMessageLoadTask2(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 242:
			// The friends' dynamics feed.
			new DynamicListTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 200005:
			// The city picker, from the provinces; the chosen path comes back as result 10000.
		case 233:
			// An order's logistics (its param "OrderID=.."), a tab per package.
		case 234:
			// An evaluation with pictures.
		case 200020:
			// The shop login by phone and code.
		case 200009:
			// The shop user centre (user info).
		case 235:
			// The page after an order is done; SourceID is the seller's user id.
		case 240:
			// The chat with the user of the action's param ("&toUID=.."), for its result 60235.
			Intent chat = new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item);
			if (context instanceof Activity)
			{
				((Activity) context).startActivityForResult(chat, 60234);
			}
			else
			{
				context.startActivity(chat);
			}
			break;
		case 250:
			// The shop cart (the home row that shows the cart count as its badge).
			new WeShopCartSubmitTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 231:
			// The order to confirm: an item bought or the cart checked out (the param starts with "?").
			new WeShopOrderSubmitTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 237:
			// The payment of an order ("TID=..&toUID=.."), from a page.
			new WeShopPayTask(context, item).execute();
			break;
		case 232:
			// The user's orders; the param is the filter ("FilterType=0": all).
			new ListLoadTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 243:
			// A user's home page (personal centre); the param names the user ("&UID=..").
			new OpenHomePageTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case 3:
			// An API form: the server's form named by the action's param, shown as a page.
			new ApiFormTask(context, item, AppConfig.getBaseUrl(context, "/content/ApiForm." + AppConfig.extension
					+ "?ActionID=" + item.actionId + "&" + item.actionParam) + AppConfig.getParams(context)).execute();
			break;
		case 280:
			// A picture (SourceID) in a popup; its button opens the full viewer.
			context.startActivity(new Intent(context,
					ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
			break;
		case 281:
			// A picture (SourceID) in the full image viewer.
			context.startActivity(new Intent(context,
					ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
			break;
		case 282:
			// A sound or film (SourceID) in the media player.
			context.startActivity(new Intent(context,
					MediaPlayerActivity.class).putExtra("SourceID", item.sourceId));
			break;
		case 290:
			// A web page screen as the item's WebModeInfo says, with its ad banner if it has one.
			context.startActivity(new Intent(context, HtmlModeActivity.class)
					.putExtra("WebModeInfo", item.webMode).putExtra("advInfo", item.advInfo));
			break;
		case 291:
			// A web app (PhoneGap page) at actionParam, behind the item's splash.
			context.startActivity(new Intent(context, PhoneGap.class)
					.putExtra("url", ApiClient.resolveUrl(context, item.actionParam, 0, 0)).putExtra("splashConfig", item.splashConfig));
			break;
		case 292:
			// A web page (actionParam) embedded in a page.
			context.startActivity(new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 0:
			// No type: the server's page of the ActionID and SourceID (the shop login's "My orders"
			// and "My coupons"), as a detail page of ViewType 0.
		case 2:
			// A detail page: content, commodity, weibo or person by its ViewType (0, 2, 3, 301),
			// embedded or opened as a module page is.
			new OpenDetailTask(context, item, param, mode(context, container), inner, container, fill()).execute();
			break;
		case 270:
			// The shake page: a shake opens the detail page of the same action.
			context.startActivity(new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 7:
			// A content grid with tabs (List).
		case 8:
			// An image-and-text grid with tabs (List).
		case 9:
			// A gallery of a list's items (List).
			context.startActivity(new Intent(context,
					BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 236:
			// The user's favourites (WsItemFavList), embedded or opened as a module page is.
			new FavListLoadTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		default:
			ApiClient.log("ActionHandler", "no screen for type " + item.type);
		}
	}

	/**
	 * Shows the server's refusal, or a failure, as a message. A refusal that offers actions lists
	 * them, as a page shows its refusal, and the chosen one runs; the row after them (unless it is
	 * the last word) only closes the dialog, since there is no page here to ask again.
	 */
	public static void showError(final Activity activity, String message, final ActionList status)
	{
		if (status != null && !status.actions.isEmpty())
		{
			new AlertDialog.Builder(activity).setTitle(message)
					.setItems(status.labels(activity.getString(R.string.ok)), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							if (which < status.actions.size())
							{
								handle(activity, status.actions.get(which), null);
							}
						}
					}).show();
			return;
		}
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.dialog_error_title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	/**
	 * How a task shows its page: embedded in the container when one is given (-1), for a result
	 * when opened from a page (1), else as a new screen (0).
	 */
	private static int mode(Context context, LayoutRelative container)
	{
		return container != null ? -1 : context instanceof BaseActivity ? 1 : 0;
	}

	private static RelativeLayout.LayoutParams fill()
	{
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}
}
