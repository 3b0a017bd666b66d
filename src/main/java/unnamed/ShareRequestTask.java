/*
 * Sends a share request on a worker thread and acts on the reply. The activity's sharing flag lets
 * only one request run at a time: it is set at the start, cleared on failure, and left set on
 * success because the activity then finishes. On success it opens BaseActivity with a type-3
 * ActionItem, the parsed reply and the share type. Otherwise it posts the reply's message, or the
 * exception's message, to the activity handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {

    ShareRequestTask(ShareItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void run() {
        try
        {
            // A second tap while a request is running returns here without sending another
            // request.
            if(ShareActivity.isSharing(parent.activity))
               	return;
            ShareActivity.setSharing(parent.activity, true);
            Context context = parent.activity.getBaseContext();
            String actionParam = ShareActivity.getActionItem(parent.activity).toParam();
            String title = ShareActivity.getShareTitle(parent.activity);
            int shareType = ShareActivity.getShareItems(parent.activity).get(position).type;
            String imageUrl = ShareActivity.getShareImageUrl(parent.activity);
            String description = ShareActivity.getShareDescription(parent.activity);
            String shareUrl = AppConfig.getBaseUrl(context, "") + "/content/share2aiidnew." + AppConfig.extension;
            // String.valueOf turns a null image URL into the text "null". A null title or
            // description, by contrast, makes encode throw, and control goes to the catch.
            String url = shareUrl + "?ActionItem=" + URLEncoder.encode(actionParam) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(String.valueOf(imageUrl)) + "&description=" + URLEncoder.encode(description) + AppConfig.getParams(context);
            ShareActivity.setShareResult(parent.activity, new ActionModel(HttpClient.request(context, url, 0, true, false)));
            if(ShareActivity.getShareResult(parent.activity).status.success)
            {
                Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
                ActionItem item = new ActionItem();
                item.type = 3;
                intent.putExtra("ActionItem", item);
                intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(parent.activity));
                // The share type is read from the same list position as the one sent, so
                // BaseActivity receives the type the server was asked for.
                intent.putExtra("ShareType", ShareActivity.getShareItems(parent.activity).get(position).type);
                parent.activity.startActivity(intent);
                ShareActivity.getProgressDialog(parent.activity).dismiss();
                parent.activity.finish();
            } else
            {
                // Cleared before posting the message, so the user can tap another option after
                // reading the server's reply.
                ShareActivity.setSharing(parent.activity, false);
                ShareActivity.getHandler(parent.activity).post(new ShareSuccessTask(this));
            }
        }
        catch(Exception e)
        {
        	ShareActivity.getProgressDialog(parent.activity).dismiss();
            ShareActivity.setSharing(parent.activity, false);
            // The dialog and flag are reset before the error is posted, so a retry can start.
            ShareActivity.getHandler(parent.activity).post(new ShareErrorTask(this, e));
            e.printStackTrace();
        }
    }

    private int position;

    final ShareItemClickListener parent;
}
