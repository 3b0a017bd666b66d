/*
 * Cancel button of the person page load error dialog. It finishes the page's activity, which it
 * reaches through the error runnable's load runnable and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面加载错误-取消按钮点击事件
final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener{
	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailErrorCancelListener(PersonDetailErrorRunnable errorRunnable){
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		PersonDetailPageView.getActivity(errorRunnable.loadRunnable.personDetailView).finish();
	}

}
