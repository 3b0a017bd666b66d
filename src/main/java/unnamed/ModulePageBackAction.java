/*
 * Callback that refreshes a ModulePageView's views through ModulePageView.updateViews whenever
 * notifyBack is called.
 */
package unnamed;

import cn.ralrotra.client2543412.view.ModulePageView;

//module页面回调：更新视图
public final class ModulePageBackAction implements ActionCallback{
	private ModulePageView modulePageView;
	
	public ModulePageBackAction(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}

	@Override
	public final void notifyBack() {
		ModulePageView.updateViews(modulePageView);
	}
}
