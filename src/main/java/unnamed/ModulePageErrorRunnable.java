/*
 * Shows a module load failure as a dialog built on the page's activity, with the exception's
 * message. Its retry and cancel buttons receive this runnable so they can reach the page through
 * loadRunnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.ModulePageView;

//module页面加载错误
final class ModulePageErrorRunnable implements Runnable{
	
	final ModulePageLoadRunnable loadRunnable;
	private Exception loadError;

	ModulePageErrorRunnable(ModulePageLoadRunnable loadRunnable, Exception loadError){
		this.loadRunnable = loadRunnable;
		this.loadError = loadError;
	}

	@Override
	public final void run(){
		AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(loadRunnable.modulePageView))
		.setIcon(R.drawable.icon36)
		.setTitle(R.string.error_title)
		.setMessage(loadError.getMessage());

		builder.setPositiveButton(R.string.error_getdata_later, new ModulePageErrorRetryListener(this))
		.setNegativeButton(R.string.error_cancle, new ModulePageErrorCancelListener(this))
		.show();
	}

}
