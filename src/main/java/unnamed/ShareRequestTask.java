package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {

    ShareRequestTask(ShareItemClickListener shareitemclicklistener, int i) {
        parent = shareitemclicklistener;
        position = i;
    }

    public final void run() {
        try
        {
            if(ShareActivity.isSharing(parent.activity))
               	return;
            ShareActivity.setSharing(parent.activity, true);
            ShareActivity myshareactivity = parent.activity;
            Context mycontext = parent.activity.getBaseContext();
            String actionitemurl = ShareActivity.getActionItem(parent.activity).toParam();
            String sharetitle = ShareActivity.getShareTitle(parent.activity);
            int shareaccounttype = ((ShareItem) ShareActivity.getShareItems(parent.activity).get(position)).type;
            String shareimgurl = ShareActivity.getShareImageUrl(parent.activity);
            String sharedesc = ShareActivity.getShareDescription(parent.activity);
            String url = AppConfig.getBaseUrl(mycontext, "") + "/content/share2aiidnew." + AppConfig.extension;
            String urls = url + "?ActionItem=" + URLEncoder.encode(actionitemurl) + "&title=" + URLEncoder.encode(sharetitle) + "&sharetype=" + shareaccounttype + "&imgurl=" + URLEncoder.encode(String.valueOf(shareimgurl)) + "&description=" + URLEncoder.encode(sharedesc) + AppConfig.getParams(mycontext);
            ShareActivity.setShareResult(myshareactivity, new ActionModel(HttpClient.request(mycontext, urls, 0, true, false)));
            if(ShareActivity.getShareResult(parent.activity).status.success)
            {
                Intent myintent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
                ActionItem actionitem = new ActionItem();
                actionitem.type = 3;
                myintent.putExtra("ActionItem", actionitem);
                myintent.putExtra("ApiFormShowList", ShareActivity.getShareResult(parent.activity));
                myintent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(parent.activity).get(position)).type);
                parent.activity.startActivity(myintent);
                ShareActivity.getProgressDialog(parent.activity).dismiss();
                parent.activity.finish();
            } else
            {
                ShareActivity.setSharing(parent.activity, false);
                ShareActivity.getHandler(parent.activity).post(new ShareSuccessTask(this));
            }
        }
        catch(Exception e)
        {
        	ShareActivity.getProgressDialog(parent.activity).dismiss();
            ShareActivity.setSharing(parent.activity, false);
            ShareActivity.getHandler(parent.activity).post(new ShareErrorTask(this, e));
            e.printStackTrace();
        }
    }

    private int position;

    final ShareItemClickListener parent;
}
