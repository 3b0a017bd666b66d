/*
 * Loads a home page on a background thread and then either opens it or embeds it. The constructor
 * shows a loading dialog, and doInBackground calls the API and stores the reply in a field.
 * onPostExecute reads that field and, depending on target, starts BaseActivity with the reply and
 * the item's values as extras or adds a WeShopPersonalCenterView to the given container. A failed
 * status or a missing reply shows an error through ActionHandler.showError instead.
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
import cn.ralrotra.client2543412.view.WeShopPersonalCenterView;

public final class OpenHomePageTask extends AsyncTask<Object, Object, HomePageResult> {
    private Context context;

    private int target;

    private ActionItem item;

    private HomePageResult result;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;

    private LoadingDialog progressDialog;

    public OpenHomePageTask(Context context, ActionItem item, int target,
        InnerItem innerItem, LayoutRelative container,
        RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog shows as soon as the task is constructed, before execute is called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final HomePageResult doInBackground(Object... params) {
        return loadInfo();
    }

    protected final void onPostExecute(HomePageResult user) {
        // Reads the field set by loadInfo, which holds the same value as the parameter. It is null
        // when the request threw.
        if (this.result != null) {
            if (this.result.status.success) {
                // A negative target embeds the page into the container instead of starting an activity
                if (this.target >= 0) {
                    this.intent = new Intent(this.context,
                        BaseActivity.class);

                    this.intent.putExtra("HomePage", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // setFlags replaces all flags, so NO_HISTORY is the only flag set when
                    // keepHistory is false.
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    // Target 0 starts the page, target 1 starts it for a result with request code
                    // 60234, and any other non-negative target builds the intent but starts
                    // nothing. For target 1 the context must be an Activity because of the cast.
                    if (this.target == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.target == 1) {
                        ((Activity) this.context).startActivityForResult(
                            this.intent, 60234);
                    }
                } else {
                    // A negative target renders the page into a new view with the given layout
                    // parameters. The context must be a BaseActivity for the cast.
                    WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(
                        this.context);
                    centerView.setLayoutParams(this.layoutParams);
                    centerView.showHomePage(
                        (BaseActivity) this.context, this.item,
                        this.result);
                    this.container.addView(centerView);
                }
            } else
                ActionHandler.showError((Activity) this.context, this.result.status.message,
                    this.result.status);
        } else
            ActionHandler.showError(
                (Activity) this.context,
                this.context
                    .getString(R.string.message_user_center_load_failure),
                null);
        // Reached on every path: success, failed status, or no reply.
        this.progressDialog.dismiss();
        super.onPostExecute(user);
    }

    private HomePageResult loadInfo() {
        try {
            // Passes the item's action parameter with 1 and 20. An exception is printed and leaves
            // result null, so onPostExecute takes the load-failure branch.
            this.result = ApiClient.getHomePage(this.context,
                this.item.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }
}
