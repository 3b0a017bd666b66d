/*
 * Shows a person page load failure as a dialog with the exception's message. Its retry and cancel
 * buttons reach the page through this runnable's loadRunnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面加载错误
final class PersonDetailErrorRunnable implements Runnable{
	
	final PersonDetailLoadRunnable loadRunnable;
	private Exception loadError;

	PersonDetailErrorRunnable(PersonDetailLoadRunnable loadRunnable, Exception loadError){
		this.loadRunnable = loadRunnable;
		this.loadError = loadError;
	}

	@Override
	public final void run(){

		// Any exception while building or showing the dialog is printed and dropped, so it does
		// not reach the handler's thread.
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(PersonDetailPageView.getActivity(loadRunnable.personDetailView))
			.setIcon(R.drawable.icon36)
			.setTitle(R.string.error_title)
			.setMessage(loadError.getMessage());

			builder.setPositiveButton(R.string.error_getdata_later, new PersonDetailErrorRetryListener(this))
			.setNegativeButton(R.string.error_cancle, new PersonDetailErrorCancelListener(this))
			.show();

		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
}
