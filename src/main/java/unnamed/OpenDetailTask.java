/*
 * Loads a detail page in the background, then opens it in a new activity or adds a matching detail
 * view to a container. The constructor shows a loading dialog at once. doInBackground fetches an
 * HtmlPageInfo, with the endpoint and width set by the action's view type, and stores it in a
 * field. onPostExecute reads that field on the UI thread, picks a path by mode, shows an error if
 * the fetch failed or returned nothing, and dismisses the dialog. context is cast to Activity in
 * the default fetch branch, for a result launch and for errors, and to BaseActivity for inline
 * views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.CommodityDetailPageView;
import cn.ralrotra.client2543412.view.ContentShowView;
import cn.ralrotra.client2543412.view.PersonDetailPageView;
import cn.ralrotra.client2543412.view.WeiboDetailPageView;

public final class OpenDetailTask extends AsyncTask
{

    private Context context;
    private ActionItem action;
    private String param;
    /**
     * 0 starts the activity plainly and 1 starts it for a result. Other non-negative values build
     * the intent but start nothing, and negative values add a view to container instead.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Shown in the constructor and dismissed only at the end of onPostExecute.
     */
    private LoadingDialog dialog;
    private Intent intent;
    private HtmlPageInfo htmlInfo;

    @Override
    protected final Object doInBackground(Object params[])
    {
        // The fetch also stores its result in htmlInfo, and onPostExecute reads that field rather
        // than its argument.
        return fetchHtmlInfo();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // htmlInfo is null when the fetch threw, because the exception was only printed.
        if(null != htmlInfo)
        {
            if(htmlInfo.status.success)
            {
                if(mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    // The intent carries the whole page info, the action item and also the
                    // action's separate fields.
                    intent.putExtra("HtmlPageInfo", htmlInfo);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless keepHistory is set, the new activity is left out of the back stack
                    // once the user leaves it.
                    if(!action.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if(mode == 0)
                        context.startActivity(intent);
                    else
                    if(mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // Types 2, 3 and 301 get their own detail views; 0 and any other value get
                    // ContentShowView.
                    switch(action.viewType)
                    {
                    case 0:
                        ContentShowView contentView = new ContentShowView(context);
                        contentView.setLayoutParams(layoutParams);
                        contentView.init((BaseActivity)context, action, htmlInfo);
                        container.addView(contentView);
                        break;

                    case 2:
                        CommodityDetailPageView commodityView = new CommodityDetailPageView(context);
                        commodityView.setLayoutParams(layoutParams);
                        commodityView.init((BaseActivity)context, action, htmlInfo);
                        container.addView(commodityView);
                        break;

                    case 3:
                        WeiboDetailPageView weiboView = new WeiboDetailPageView(context);
                        weiboView.setLayoutParams(layoutParams);
                        weiboView.init((BaseActivity)context, action, htmlInfo);
                        container.addView(weiboView);
                        break;

                    case 301: 
                        PersonDetailPageView personView = new PersonDetailPageView(context);
                        personView.setLayoutParams(layoutParams);
                        personView.init((BaseActivity)context, action, htmlInfo);
                        container.addView(personView);
                        break;

                    default:
                        ContentShowView defaultView = new ContentShowView(context);
                        defaultView.setLayoutParams(layoutParams);
                        defaultView.init((BaseActivity)context, action, htmlInfo);
                        container.addView(defaultView);
                        break;
                    }
                }
            } else
            {
                // The server answered but reported failure, so its own message and status are
                // shown.
                ActionHandler.showError((Activity)context, htmlInfo.status.message, htmlInfo.status);
            }
        } else
        {
            ActionHandler.showError((Activity)context, context.getString(R.string.load_failed), null);
        }
        // Reached on success, failure and a null result alike, so the loading dialog always
        // closes.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public OpenDetailTask(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.param = param;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private HtmlPageInfo fetchHtmlInfo()
    {
        try
        {
            // Types 2, 3 and 301 ask for a fixed width of 200 with an empty source id; any other
            // type sizes the page to the screen and uses a saved preference.
            switch(action.viewType)
            {
            case 2:
                // param is appended straight onto the action parameter to form the request
                // parameter.
                htmlInfo = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                break;

            case 3:
            case 301:
                htmlInfo = ApiClient.fetchDetailPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                break;

            default:
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The screen width minus 40 pixels, so a 720-pixel screen gives 680; only a result
                // of exactly 0 falls back to 280.
                int width = metrics.widthPixels - 40;
                int pageWidth;
                if(width == 0)
                    pageWidth = 280;
                else
                    pageWidth = width;
                // Read from the "htmlshow" preferences on every fetch, and 0 when nothing is
                // stored.
                int noOptimize = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
                htmlInfo = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, action.sourceId, action.actionParam + param, 1, noOptimize, "", "", pageWidth, action, false);
                break;
            }
        }
        catch(Exception exception)
        {
            // After printing, htmlInfo keeps whatever it held, which is null for a new task, so
            // onPostExecute shows the load-failed error.
            exception.printStackTrace();
        }
        return htmlInfo;
    }

}
