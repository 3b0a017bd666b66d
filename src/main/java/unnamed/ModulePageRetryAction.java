/*
 * ActionListener for retrying. reloadPage passes the stored ModulePageView to
 * ModulePageView.reload, the same call the reload action makes.
 */
package unnamed;

import cn.ralrotra.client2543412.view.ModulePageView;

//重新加载module页面
public final class ModulePageRetryAction implements ActionListener{
	private ModulePageView modulePageView;
	
	public ModulePageRetryAction(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void reloadPage() {
		ModulePageView.reload(modulePageView);
	}
}
