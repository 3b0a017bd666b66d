package unnamed;

import cn.ralrotra.client2543412.view.ModulePageView;

//载入module页面
public final class ModulePageLoadRunnable implements Runnable{

	final ModulePageView modulePageView;
	
	public ModulePageLoadRunnable(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}
	
	@Override
	public final void run(){
		try{
			// A second run while loading returns at once.
			if(ModulePageView.isLoading(modulePageView))
				return;
			ModulePageView.setLoading(modulePageView, true);
			ModulePageView.setPageData(modulePageView, ApiClient.loadModulePage(ModulePageView.getActivity(modulePageView), ModulePageView.getModuleId(modulePageView), ModulePageView.getModuleParams(modulePageView)));
			// Neither branch here clears the loading flag; only the exception path does.
			if(ModulePageView.getPageData(modulePageView).result.success){
				ModulePageView.showPage(modulePageView);
				ModulePageView.getProgressDialog(modulePageView).dismiss();
			}else{
				ActionList touchBarResult = ModulePageView.getPageData(modulePageView).result;
				ModulePageView.getResultHandler(modulePageView).post(new ModulePageLoadResultRunnable(this, touchBarResult));
			}
		}catch(Exception exception){
			exception.printStackTrace();
			ModulePageView.setLoading(modulePageView, false);
			ModulePageView.getProgressDialog(modulePageView).dismiss();
			ModulePageView.getErrorHandler(modulePageView).post(new ModulePageErrorRunnable(this, exception));
		}
	}

}
