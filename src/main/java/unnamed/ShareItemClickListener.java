package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.ShareActivity;

public final class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public ShareItemClickListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if(((ShareItem) ShareActivity.getShareItems(activity).get(i)).type == 1 || ((ShareItem) ShareActivity.getShareItems(activity).get(i)).type == 2)
        {
        	if(MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()){}
            else {
                ShareActivity.showMessage(activity, activity, activity.getString(2131165521));
                return;
            }
        }
        ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
        ShareActivity.getProgressDialog(activity).show();
        new Thread(new ShareRequestTask(this, i)).start();
    }

    final ShareActivity activity;
}
