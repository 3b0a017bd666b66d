/*
 * Cancel button of the module load error dialog. It finishes the activity holding the
 * ModulePageView, which it reaches through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.ModulePageView;

//module页面加载错误-取消按钮点击事件
final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener{

	private ModulePageErrorRunnable errorRunnable;

	ModulePageErrorCancelListener(ModulePageErrorRunnable errorRunnable){
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		ModulePageView.getActivity(errorRunnable.loadRunnable.modulePageView).finish();
	}

}
