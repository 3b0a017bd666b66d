/*
 * Handles a tap on a share option. For types 1 and 2 it first checks MyApplication.wxApi and stops
 * with a not-installed message when that app is missing. Otherwise it shows a new loading dialog
 * and runs ShareRequestTask for the tapped position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.ShareActivity;

public final class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if(ShareActivity.getShareItems(activity).get(position).type == 1 || ShareActivity.getShareItems(activity).get(position).type == 2)
        {
        	// The share proceeds when wxApi is null or reports the app installed. Only a non-null
        	// wxApi that reports the app missing blocks it.
        	if(MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()){}
            else {
                ShareActivity.showMessage(activity, activity, activity.getString(R.string.wechat_not_installed));
                return;
            }
        }
        ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
        ShareActivity.getProgressDialog(activity).show();
        new Thread(new ShareRequestTask(this, position)).start();
    }

    final ShareActivity activity;
}
