/*
 * Answers every download request from a module page with an error dialog on
 * MyApplication.currentActivity and starts no download. The retry button gets the URL through
 * ModulePageRetryClickListener, and the cancel button goes to ModulePageCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.ModulePageView;

//module页面下载监听
public final class ModulePageDownloadListener implements DownloadListener {

	public ModulePageDownloadListener(ModulePageView modulePageView){}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,String mimetype, long contentLength) {
		// currentActivity must be set when a download starts, since the dialog is built on it.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon36)
				.setTitle(R.string.error_title).setMessage(R.string.mallpage_openurl_failed_message);
		
		builder.setPositiveButton(R.string.error_newcloseandretry, new ModulePageRetryClickListener(this, url))
		.setNegativeButton(R.string.error_notretry, new ModulePageCancelClickListener(this)).show();

	}
}
