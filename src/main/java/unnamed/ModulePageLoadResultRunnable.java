/*
 * ModulePageLoadRunnable posts this when a fetch returns an unsuccessful status. It shows that
 * status list through the view's showActionList on the page's activity.
 */
package unnamed;

import cn.ralrotra.client2543412.view.ModulePageView;

//载入module页面结果
final class ModulePageLoadResultRunnable implements Runnable{
	private ModulePageLoadRunnable loadRunnable;
	private ActionList pageResult;

	ModulePageLoadResultRunnable(ModulePageLoadRunnable loadRunnable, ActionList pageResult){
		this.loadRunnable = loadRunnable;
		this.pageResult = pageResult;
	}

	@Override
	public final void run(){
		loadRunnable.modulePageView.showActionList(ModulePageView.getActivity(loadRunnable.modulePageView), pageResult);
	}

}
