/*
 * Loads one item's detail in the background, using actionItem.sourceId as the item id. On the UI
 * thread it then either starts a detail activity carrying the result or embeds a detail view in
 * the given container, depending on launchMode. The loading dialog opens in the constructor and
 * closes in onPostExecute on every path. The response is stored in `itemDetail` by the background
 * step and read later in onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class ItemDetailLoader extends AsyncTask
{
	private Context context = null;
	private Intent launchIntent = null;
	// 0: start activity, 1: start for result, negative: embed the detail view in the container
	private int launchMode = -2;
	private ActionItem actionItem = null;
	private InnerItem innerItem = null;
	private RelativeLayout.LayoutParams viewParams = null;
	private LayoutRelative container = null;
	private ItemDetailResponse itemDetail = null;
	private LoadingDialog loadingDialog = null;
	/**
	 * The dialog is shown at construction, so it is already visible before execute() is called.
	 */
	public ItemDetailLoader(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams viewParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.viewParams = viewParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		// The same response is also kept in `itemDetail`, which is what onPostExecute reads.
		return fetchItemDetail();
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		// `itemDetail` stays null when the fetch threw, for example on a non-numeric sourceId or a
		// request error, which leads to the generic load_failed message.
		if(itemDetail != null)
		{
			if(itemDetail.status.success)
			{
    			// Mode 0 starts the detail activity and mode 1 starts it for a result; a negative
    			// mode builds the view in place instead.
    			if(launchMode >= 0)
    			{
    				launchIntent = new Intent(context, BaseActivity.class);
        			launchIntent.putExtra("WeShopItemInfo", itemDetail);
        			launchIntent.putExtra("ActionItem", actionItem);
        			launchIntent.putExtra("ZID", actionItem.zid);
        			launchIntent.putExtra("ActionID", actionItem.actionId);
        			launchIntent.putExtra("SourceID", actionItem.sourceId);
        			launchIntent.putExtra("ActionParam", actionItem.actionParam);
        			launchIntent.putExtra("InnerItem", innerItem);
        			// Without history, the detail activity is removed from the back stack once the
        			// user leaves it.
        			if (actionItem.keepHistory == false)
        			{
        				launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        			}
        			if (launchMode == 0)
        			{
        				context.startActivity(launchIntent);
        			}
        			else if(launchMode == 1)
        			{
        				((Activity) context).startActivityForResult(launchIntent, 60234);
        			}
    			}
    			else
    			{
    				// The embedded path casts the context to BaseActivity and needs a non-null
    				// container and layout params.
    				WeShopDetailPageView detailView = new WeShopDetailPageView(context);
                	detailView.setLayoutParams(viewParams);
                	detailView.setData((BaseActivity) context, actionItem, itemDetail);
                	container.addView(detailView);
    			}
    		}
    		else
    		{
    			ActionHandler.showError((Activity) context, itemDetail.status.message, itemDetail.status);
    		}
		}
		else
		{
			ActionHandler.showError((Activity) context, context.getString(R.string.load_failed), null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ItemDetailResponse fetchItemDetail()
	{
		try 
		{
			// For sourceId "42" the query is "?itemId=42" followed by AppConfig.getParams; a
			// non-numeric id throws here and is caught below.
			long itemId = Long.parseLong(actionItem.sourceId);
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + AppConfig.extension + "?itemId=" + itemId + AppConfig.getParams(context);
			itemDetail = new ItemDetailResponse(HttpClient.request(context, url, 0, true, false));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return itemDetail;
	}
	
}
