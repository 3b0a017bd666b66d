/*
 * Retry button of the module load error dialog. It shows the page's progress dialog, then starts
 * the view's load runnable on a new thread, which dismisses that dialog on success or on an
 * exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.ModulePageView;

//module页面加载错误-重试按钮点击事件
final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener{

	private ModulePageErrorRunnable errorRunnable;

	ModulePageErrorRetryListener(ModulePageErrorRunnable errorRunnable){
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		ModulePageView.getProgressDialog(errorRunnable.loadRunnable.modulePageView).show();
		new Thread(ModulePageView.getLoadRunnable(errorRunnable.loadRunnable.modulePageView)).start();
	}

}
