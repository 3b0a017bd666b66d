/*
 * ActionListener whose reloadPage hands the stored ModulePageView to ModulePageView.reload to
 * start a fresh load.
 */
package unnamed;

import cn.ralrotra.client2543412.view.ModulePageView;

//重新加载module页面
public final class ModulePageReloadAction implements ActionListener{
	private ModulePageView modulePageView;
	public ModulePageReloadAction(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void reloadPage(){
		ModulePageView.reload(modulePageView);
	}

}
