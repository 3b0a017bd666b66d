/*
 * Loads the latest messages on a background thread, then on the UI thread either opens
 * BaseActivity with the result and the entry's action fields or adds a message list view to the
 * given container, depending on mode. The loading dialog is shown when the task is built and
 * dismissed after every outcome, success or failure. A failed status or a null result is reported
 * through ActionHandler.showError.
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
import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

/**
 * 加载最新消息，成功后打开页面或添加消息列表视图
 *
 */
public final class LastMessageLoadTask2 extends AsyncTask {
	private Context context;
	private MessageResult result;
	private ActionItem entry;
	private Intent intent;
	private LoadingDialog dialog;
	/**
	 * Negative adds a list view to container; 0 starts the activity; 1 starts it for a result with
	 * request code 60234; other non-negative values build the intent but start nothing.
	 */
	private int mode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchMessages();
	}

	@Override
	protected final void onPostExecute(Object response) {
		MessageResult result = (MessageResult) response;
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					// 设置意图并跳转
					intent = new Intent(context, BaseActivity.class);
					// The field result holds the same object that fetchMessages returned, so the
					// intent carries the loaded messages.
					intent.putExtra("LastMsgItemInfo", this.result);
					intent.putExtra("ActionItem", entry);
					intent.putExtra("ZID", entry.zid);
					intent.putExtra("ActionID", entry.actionId);
					intent.putExtra("SourceID", entry.sourceId);
					intent.putExtra("ActionParam", entry.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened activity is flagged so it is not kept in the
					// back stack.
					if (!entry.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// 添加消息列表视图
					WeShopMessageLastListView view = new WeShopMessageLastListView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, this.result);
					container.addView(view);
				}
			} else {
				// The server answered but reported failure, so its own message is shown.
				ActionHandler.showError((Activity) context, result.status.message, result.status);
			}
		} else {
			// A null result means the fetch threw or returned nothing.
			ActionHandler.showError((Activity) context, context.getString(R.string.load_failed), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public LastMessageLoadTask2(Context context, ActionItem entry, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.entry = entry;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * Requests with arguments 20 and 1; an exception is printed and the field keeps its previous
	 * value, null on a first run, which onPostExecute shows as load failed.
	 */
	private MessageResult fetchMessages() {
		try {
			result = ApiClient.getLastMessages(context, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
