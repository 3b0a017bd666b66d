/*
 * Fetches the first page, twenty entries, of a favourite list and shows it. The constructor shows
 * a loading dialog; the background step builds the URL from the action item's parameters and
 * parses the reply into GalleryData; onPostExecute then opens BaseActivity with the list and
 * action data as extras, or for a negative mode binds a CListView into the given container. A
 * failed status or missing result shows an error, and the dialog is dismissed afterwards.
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
import cn.ralrotra.client2543412.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private Context context;
    private InnerItem innerItem;
    private ActionItem actionItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    /**
     * 0 starts the activity, 1 starts it for a result, negative binds inline; another positive
     * value builds the intent but starts nothing.
     */
    private int mode;
    /**
     * Set by fetchFavList and read by onPostExecute instead of its argument; stays null when the
     * request throws.
     */
    private GalleryData result;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchFavList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        GalleryData response = (GalleryData) result;
        if (this.result != null) {
            if (this.result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened activity leaves no back-stack entry once the
                    // user moves away from it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                } else {
                    // negative mode: show the list inline instead of opening a new activity
                    CListView view = new CListView(
                            context);
                    view.setLayoutParams(layoutParams);
                    // For the inline case context must be a BaseActivity and container must be
                    // non-null.
                    view.bind((BaseActivity) context, actionItem, this.result);
                    container.addView(view);
                }
            } else {
                ActionHandler.showError((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            ActionHandler.showError((Activity) context, context.getString(R.string.load_failed),
                    null);
        }
        dialog.dismiss();
        super.onPostExecute(response);
    }

    public FavListLoadTask(Context context, ActionItem actionItem, int mode,
                           InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Showing the dialog here makes it visible before the background request starts, until
        // onPostExecute dismisses it.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private GalleryData fetchFavList() {
        try {
            // Puts the action parameters first, then fixed paging of page 1 and size 20.
            String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavList."
                    + AppConfig.extension + "?" + actionItem.actionParam
                    + "&CurrentPage=1&PageSize=20"
                    + AppConfig.getParams(context);

            result = new GalleryData(HttpClient.request(context,
                    url, 0, true, false));
        } catch (Exception e) {
            // On any failure result stays null, so onPostExecute shows the load-failed message.
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return result;
    }
}
