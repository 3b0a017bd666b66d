package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.LayoutRelative;
import cn.ralrotra.client2543412.view.CommodityDetailPageView;
import cn.ralrotra.client2543412.view.ContentShowView;
import cn.ralrotra.client2543412.view.PersonDetailPageView;
import cn.ralrotra.client2543412.view.WeiboDetailPageView;

/**
 * Loads a detail page in the background, then opens it. A non-negative mode starts an activity. A
 * negative mode adds a view to the container.
 */
public final class OpenDetailTask extends AsyncTask
{

    private Context context;
    private ActionItem action;
    private String param;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    private Intent intent;
    private HtmlPageInfo htmlInfo;

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchHtmlInfo();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        HtmlPageInfo htmlpageinfo = (HtmlPageInfo)obj;
        // This reads the htmlInfo field, not the returned value. A null field means the fetch
        // threw or returned nothing.
        if(null != htmlInfo)
        {
            if(htmlInfo.status.success)
            {
                // Mode 0 starts the activity and mode 1 starts it for a result. Any other
                // non-negative mode builds the intent without starting it.
                if(mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", htmlInfo);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // 0x40000000 is Intent.FLAG_ACTIVITY_NO_HISTORY.
                    if(!action.keepHistory)
                        intent.setFlags(0x40000000);
                    if(mode == 0)
                        context.startActivity(intent);
                    else
                    if(mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // The embedded view is chosen by viewType. Case 0 and the default both use
                    // ContentShowView.
                    switch(action.viewType)
                    {
                    case 0:
                        ContentShowView contentshowview1 = new ContentShowView(context);
                        contentshowview1.setLayoutParams(layoutParams);
                        // The context must be a BaseActivity for every embedded view.
                        contentshowview1.init((BaseActivity)context, action, htmlInfo);
                        container.addView(contentshowview1);
                        break;

                    case 2:
                        CommodityDetailPageView commoditydetailpageview = new CommodityDetailPageView(context);
                        commoditydetailpageview.setLayoutParams(layoutParams);
                        commoditydetailpageview.init((BaseActivity)context, action, htmlInfo);
                        container.addView(commoditydetailpageview);
                        break;

                    case 3:
                        WeiboDetailPageView weibodetailpageview = new WeiboDetailPageView(context);
                        weibodetailpageview.setLayoutParams(layoutParams);
                        weibodetailpageview.init((BaseActivity)context, action, htmlInfo);
                        container.addView(weibodetailpageview);
                        break;

                    case 301: 
                        PersonDetailPageView persondetailpageview = new PersonDetailPageView(context);
                        persondetailpageview.setLayoutParams(layoutParams);
                        persondetailpageview.init((BaseActivity)context, action, htmlInfo);
                        container.addView(persondetailpageview);
                        break;

                    default:
                        ContentShowView contentshowview = new ContentShowView(context);
                        contentshowview.setLayoutParams(layoutParams);
                        contentshowview.init((BaseActivity)context, action, htmlInfo);
                        container.addView(contentshowview);
                        break;
                    }
                }
            } else
            {
                // A failure status shows its own message. Both error paths need the context to be
                // an Activity.
                ActionHandler.showError((Activity)context, htmlInfo.status.message, htmlInfo.status);
            }
        } else
        {
            ActionHandler.showError((Activity)context, context.getString(0x7f07000f), null);
        }
        // The dialog is dismissed on every path, success or error.
        dialog.dismiss();
        super.onPostExecute(htmlpageinfo);
    }

    /**
     * The loading dialog is shown as soon as the task is built, before execute is called.
     */
    public OpenDetailTask(Context ctx, ActionItem actionitem, String s, int i, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
    {
        context = ctx;
        action = actionitem;
        mode = i;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        param = s;
        dialog = LoadingDialog.create(ctx);
        dialog.show();
    }

    /**
     * Never throws. An exception is printed and htmlInfo keeps its earlier value, which is null on
     * a fresh task.
     */
    private HtmlPageInfo fetchHtmlInfo()
    {
        HtmlPageInfo htmlpageinfo;
        try
        {
            switch(action.viewType)
            {
            case 2:
                // The page parameter is appended to the action parameter, e.g. "id=5" + "&p=2"
                // gives "id=5&p=2". The width here is fixed at 200.
                htmlInfo = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                break;

            case 3:
            // View types 3 and 301 share the detail-page request.
            case 301:
                htmlInfo = ApiClient.fetchDetailPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                break;

            default:
                DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // The width is the screen width less 40, e.g. 480 px gives 440. A result of
                // exactly 0 falls back to 280.
                int i = -40 + displaymetrics.widthPixels;
                int j;
                if(i == 0)
                    j = 280;
                else
                    j = i;
                // Reads the "NoOptimize" preference. It is 0 when unset.
                int k = context.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0);
                htmlInfo = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, action.sourceId, action.actionParam + param, 1, k, "", "", j, action, false);
                break;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        htmlpageinfo = htmlInfo;
        return htmlpageinfo;
    }

}
