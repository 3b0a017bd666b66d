/*
 * Fetches the order list on a worker thread behind a spinner, then sends the reply down one of
 * four paths. A null reply shows an unknown error, and a refused status shows the server's
 * message. A success either starts a new screen carrying the orders or builds an order view in
 * place. The constructor shows the spinner and onPostExecute dismisses it first, so every path
 * closes it.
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
import cn.ralrotra.client2543412.view.WeShopMyOrderView;

/**
 * Loads the user's orders (the action's param is the filter, e.g. "FilterType=0"), then opens
 * them in a new BaseActivity (mode 0, or 1 for its result) or embeds them in the container.
 */
public final class ListLoadTask extends AsyncTask<Object, Object, OrderInfo> {
    private Context context;
    private ActionItem item;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    public ListLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem,
        LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Shown at construction, so the task must be created on the UI thread before it is
        // executed.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final OrderInfo doInBackground(Object... params) {
        try {
            return ApiClient.getOrderList(context, item.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from the network or from parsing, becomes null, which onPostExecute
            // reports as an unknown error.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(OrderInfo result) {
        progressDialog.dismiss();
        if (result == null) {
            // The context is cast to Activity here and on the for-result path, so it must be one.
            ActionHandler.showError((Activity) context, context.getString(R.string.unknown_error), null);
        } else if (!result.status.success) {
            ActionHandler.showError((Activity) context, result.status.message, result.status);
        } else if (mode >= 0) {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("OrderInfo", result);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            // Mode 0 starts plainly; any other non-negative mode, such as 1 or 2, starts for a
            // result under request code 60234.
            if (mode == 0) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            WeShopMyOrderView orderView = new WeShopMyOrderView(context);
            orderView.setLayoutParams(layoutParams);
            // The view is filled from the reply already fetched, and uses the container and
            // layoutParams, which only this path needs.
            new OrderListRefresher(orderView).refreshOrders(result);
            container.addView(orderView);
        }
    }
}
