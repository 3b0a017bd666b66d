/*
 * Loads the first page of friend dynamics (page 1, 20 per page) on a background thread while a
 * loading dialog is shown. Back on the UI thread it does one of two things: it opens BaseActivity
 * with the result and the action item's fields as extras, or it adds a WeShopFriendDynamicView
 * built from the result to the given container. The dialog is created and shown in the
 * constructor, so the task is built on the UI thread. A failed status or a null result shows an
 * error instead.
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
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class DynamicListTask extends AsyncTask
{
	private Context context;
	
	private ActionItem actionItem;
	
	private int launchMode;
	
	private InnerItem innerItem;
	
	private LayoutRelative container;
	
	private RelativeLayout.LayoutParams layoutParams;
	
	private DynamicPageResult dynamicList;
	
	private Intent pendingIntent;
	
	private LoadingDialog loadingDialog;
	
	public DynamicListTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadDynamicList();
	}
	
	@Override
	protected final void onPostExecute(Object o)
	{
		if(this.dynamicList != null)
		{
			if(this.dynamicList.status.success)
			{
				// launchMode picks the outcome. 0 starts the activity plainly. 1 starts it for
				// result with request code 60234, and context must then be an Activity. Any other
				// non-negative value builds the intent but starts nothing. A negative value embeds
				// the view in the container instead.
				if(launchMode >= 0)
				{
					pendingIntent = new Intent(context, BaseActivity.class);
					pendingIntent.putExtra("FriendDynamicList", this.dynamicList);
					pendingIntent.putExtra("ActionItem", actionItem);
					pendingIntent.putExtra("ZID", actionItem.zid);
					pendingIntent.putExtra("ActionID", actionItem.actionId);
					pendingIntent.putExtra("SourceID", actionItem.sourceId);
					pendingIntent.putExtra("ActionParam", actionItem.actionParam);
					pendingIntent.putExtra("InnerItem", innerItem);
					// Unless the item asks to keep history, the opened activity is not kept on the
					// back stack once the user leaves it.
					if(!actionItem.keepHistory)
						pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(launchMode == 0)
						context.startActivity(pendingIntent);
					else
					if(launchMode == 1)
						((Activity) context).startActivityForResult(pendingIntent, 60234);
				} else
				{
					// For this path context must be a BaseActivity, since setData takes one.
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
					dynamicView.setLayoutParams(layoutParams);
					dynamicView.setData((BaseActivity)context, this.dynamicList);
					container.addView(dynamicView);
				}
			} else
			{
				ActionHandler.showError((Activity)context, this.dynamicList.status.message, this.dynamicList.status);
			}
		} else
		{
			// A null result means the request threw, so a generic load-failed text is shown with
			// no status.
			ActionHandler.showError((Activity)context, context.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed after every outcome, success or error.
		loadingDialog.dismiss();
		super.onPostExecute(o);
	}
	
	private DynamicPageResult loadDynamicList()
	{
		try
		{
			// Exceptions are caught here, so dynamicList stays null and onPostExecute reports a
			// load failure.
			dynamicList = ApiClient.getFriendDynamics(context, 1, 20);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			loadingDialog.dismiss();
		}
		return dynamicList;
	}
}
