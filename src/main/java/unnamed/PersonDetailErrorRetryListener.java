/*
 * Retry button of the person page load error dialog. It starts the view's load runnable on a new
 * thread, then shows the progress dialog, which that load dismisses when it succeeds or throws.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面加载错误-重试按钮点击事件
final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener{
	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailErrorRetryListener(PersonDetailErrorRunnable errorRunnable){
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		new Thread(PersonDetailPageView.getLoadRunnable(errorRunnable.loadRunnable.personDetailView)).start();
		PersonDetailPageView.getProgressDialog(errorRunnable.loadRunnable.personDetailView).show();

	}

}
