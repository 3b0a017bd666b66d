package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logging, the app's own usage sessions and the server's URL helpers.
 */
public final class ApiClient
{
	public static void log(String msg)
	{
		Log.i("Zhui", msg);
	}

	public static void log(String tag, String msg)
	{
		Log.i(tag, msg);
	}

	public static void log(String tag, String msg, Exception e)
	{
		Log.e(tag, msg, e);
	}

	public static void debug(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void init(Context context)
	{
		log("Session", "init " + context.getPackageName());
	}

	public static void startSession(Context context)
	{
		log("Session", "start " + context.getClass().getSimpleName());
	}

	public static void stopSession(Context context)
	{
		log("Session", "stop " + context.getClass().getSimpleName());
	}

	/**
	 * A path the server gives is made absolute against the server address; a size, when given,
	 * asks the server for that size.
	 */
	public static ModulePage fetchModulePage(Context context, int moduleId, String params) throws Exception
	{
		return new ModulePage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/module/ModulePage."
				+ AppConfig.extension + "?ModuleID=" + moduleId + "&" + params + AppConfig.getParams(context), 0, false, true));
	}

	/**
	 * A content or commodity page as html laid out for the width (NoOptimize asks for the html
	 * as written); page is the page of its comments. The two strings are empty in every call.
	 */
	public static HtmlPageInfo fetchHtmlPage(Context context, int zid, int actionId, String sourceId, String params,
			int page, int noOptimize, String s1, String s2, int width, ActionItem item, boolean detail) throws Exception
	{
		return new HtmlPageInfo(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/content/HtmlPage."
				+ AppConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&PageIndex=" + page
				+ "&NoOptimize=" + noOptimize + "&Width=" + width + "&" + params + AppConfig.getParams(context), 0, false, true));
	}

	/** A weibo or person page (a person's reload too), with the given page of its comments. */
	public static HtmlPageInfo fetchDetailPage(Context context, int zid, int actionId, String sourceId, String params,
			int page, int noOptimize, String s1, String s2, int width, ActionItem item, boolean detail) throws Exception
	{
		return new HtmlPageInfo(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/content/DetailPage."
				+ AppConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&PageIndex=" + page + "&Width=" + width
				+ "&" + params + AppConfig.getParams(context), 0, false, true));
	}

	/**
	 * Routes a link of a page: "actionitems:<id>" opens the server's action group <id>; a Jump link
	 * of the server naming an ActionGroup is returned as that group; other http links load in the
	 * web view.
	 */
	public static UrlAction handleUrl(Context context, String url)
	{
		UrlAction action = new UrlAction();
		if (url.startsWith("actionitems:"))
		{
			new ActionGroupOpenTask(context).execute(url.substring(12));
		}
		else if (url.startsWith(AppConfig.getBaseUrl(context, "")) && url.contains("Jump." + AppConfig.extension + "?ActionGroup="))
		{
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring(url.indexOf("ActionGroup=") + 12);
		}
		else
		{
			action.openInWebView = url.startsWith("http");
		}
		return action;
	}

	/** A page of the user's conversations, each with its last message. */
	public static MessageResult getLastMessages(Context context, int size, int page) throws Exception
	{
		return new MessageResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgLast."
				+ AppConfig.extension + "?PageSize=" + size + "&PageIndex=" + page + AppConfig.getParams(context), 0, true, false), false);
	}

	/** A page of the chat with the user that params names ("&toUID=.."), newest first. */
	public static MessageResult getMessageHistory(Context context, String params, int size, int page) throws Exception
	{
		return new MessageResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgHistory."
				+ AppConfig.extension + "?PageSize=" + size + "&PageIndex=" + page + params + AppConfig.getParams(context), 0, true, false), true);
	}

	/** A page of the friends' dynamics. */
	public static DynamicPageResult getFriendDynamics(Context context, int page, int size) throws Exception
	{
		return new DynamicPageResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ AppConfig.extension + "?PageIndex=" + page + "&PageSize=" + size + AppConfig.getParams(context), 0, true, false));
	}

	/**
	 * Logistics (WsOrderLogistic): an order's ("OrderID=..") packages as the status's actions, or a
	 * package's ("PackageID=..") entries, newest first.
	 */
	public static LogisticResult getLogistics(Context context, String param) throws Exception
	{
		return new LogisticResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic."
				+ AppConfig.extension + "?" + param + AppConfig.getParams(context), 0, true, false));
	}

	/** The regions under a parent region (0: the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws Exception
	{
		return new CityListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsCityList."
				+ AppConfig.extension + "?ParentID=" + parentId + AppConfig.getParams(context), 0, true, false));
	}

	/** A user's home page (the action's param names the user, "&UID=..", else the user's own). */
	public static HomePageResult getHomePage(Context context, String params, int page, int size) throws Exception
	{
		return new HomePageResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
				+ AppConfig.extension + "?PageIndex=" + page + "&PageSize=" + size + params + AppConfig.getParams(context), 0, true, false));
	}

	/** The shop user's info: the user's own shop, if any. */
	public static UserInfoResult getUserInfo(Context context) throws Exception
	{
		return new UserInfoResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
				+ AppConfig.extension + "?" + AppConfig.getParams(context), 0, true, false));
	}

	/** The shop user's orders that the filter ("FilterType=0": all) lets through. */
	public static OrderInfo getOrderList(Context context, String filter) throws Exception
	{
		return new OrderInfo(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderList."
				+ AppConfig.extension + "?" + filter + AppConfig.getParams(context), 0, true, false));
	}

	/** A page of an item's comments (url names the item, and "&self=1" the user's own). */
	public static CommentPage loadComments(Context context, String url, int page, int size) throws Exception
	{
		return new CommentPage(HttpClient.request(context, url + "&PageIndex=" + page + "&PageSize=" + size + AppConfig.getParams(context), 0, true, false));
	}

	/** Comments on an item, or replies to a comment and its author; the two strings are empty in every call. */
	public static CommentResult postComment(Context context, long itemId, String text, long replyId, long replyUserId, long shopId,
			String s1, String s2) throws Exception
	{
		return new CommentResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd."
				+ AppConfig.extension + "?ItemID=" + itemId + "&Content=" + java.net.URLEncoder.encode(text, "UTF-8") + "&ReplyID=" + replyId
				+ "&ReplyUID=" + replyUserId + "&ShopID=" + shopId + AppConfig.getParams(context), 0, true, false));
	}

	public static ActionList deleteComment(Context context, long commentId) throws Exception
	{
		return new ActionList(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentDel."
				+ AppConfig.extension + "?CommentID=" + commentId + AppConfig.getParams(context), 0, true, false));
	}

	public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception
	{
		return new FavoriteResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getParams(context), 0, true, false));
	}

	/** The shop cart's rows (WsShopCartList). */
	public static CartResult fetchCart(Context context) throws Exception
	{
		return new CartResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartList."
				+ AppConfig.extension + "?" + AppConfig.getParams(context), 0, true, false));
	}

	/** The shop user's receiver addresses (WsReceiverList). */
	public static ReceiverInfoResult getReceiverInfo(Context context) throws Exception
	{
		return new ReceiverInfoResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsReceiverList."
				+ AppConfig.extension + "?" + AppConfig.getParams(context), 0, true, false));
	}

	/** A message of the payment with its title and icon; its OK closes the payment with its result. */
	public static void showDialog(cn.ralrotra.client2543412.PaylistActivity activity, String title, String message, int icon)
	{
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.ralrotra.client2543412.R.string.ok, new PayDialogDismissListener(activity)).show();
	}

	/**
	 * A page of a content list (List): the action's list, its tab or drill-down in its param.
	 */
	public static GalleryData fetchList(Context context, ActionItem item, String params, int page, int size, String extra) throws Exception
	{
		return fetchList(context, listUrl(context, item), params, page, size, extra);
	}

	/** A page of the list at baseUrl (a query), 20 a page unless a size is given. */
	public static GalleryData fetchList(Context context, String baseUrl, String params, int page, int size, String extra) throws Exception
	{
		return new GalleryData(HttpClient.request(context, baseUrl + params + "&CurrentPage=" + page + "&PageSize="
				+ (size > 0 ? size : 20) + extra + AppConfig.getParams(context), 0, true, false));
	}

	public static String listUrl(Context context, ActionItem item)
	{
		return AppConfig.getBaseUrl(context, "") + "/content/List." + AppConfig.extension + "?ZID=" + item.zid + "&ActionID="
				+ item.actionId + "&SourceID=" + item.sourceId + "&" + item.actionParam;
	}

	public static String resolveUrl(Context context, String url, int width, int height)
	{
		if (!url.startsWith("http"))
		{
			url = AppConfig.getBaseUrl(context, url);
		}
		return width > 0 ? url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height : url;
	}
}
