/*
 * Fetches the first chat page before opening the chat, so a server failure shows an error instead
 * of opening the chat. The constructor shows the spinner and onPostExecute dismisses it first.
 * Unlike the order task, the fetched messages are not passed on: they only decide between error
 * and opening.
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
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * Opens the chat with the user of the action's param ("&toUID=.."): the server must first answer
 * for that chat; then the chat opens in a new BaseActivity (mode 0, or 1 for its result) or in
 * the container.
 */
public final class PageLoadTask extends AsyncTask<Object, Object, MessageResult> {
    private Context context;
    private ActionItem item;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    public PageLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem,
        LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(context);
        // Shown at construction, so the task must be created on the UI thread.
        this.progressDialog.show();
    }

    @Override
    protected final MessageResult doInBackground(Object... params) {
        try {
            // The two numbers are passed as given; the reply's content is used only for its
            // status.
            return ApiClient.getMessageHistory(context, item.actionParam, 10, 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes null and is shown as an unknown error.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(MessageResult result) {
        progressDialog.dismiss();
        if (result == null) {
            // The context is cast to Activity on the error and for-result paths, so it must be
            // one.
            ActionHandler.showError((Activity) context, context.getString(R.string.unknown_error), null);
        } else if (!result.status.success) {
            ActionHandler.showError((Activity) context, result.status.message, result.status);
        } else if (mode >= 0) {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            if (mode == 0) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            // Embedding casts the context to BaseActivity, so this path needs one.
            WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView((BaseActivity) context, item);
            // Only this path uses the layoutParams and container, so they must have been given for
            // a negative mode.
            chat.setLayoutParams(layoutParams);
            container.addView(chat);
        }
    }
}
