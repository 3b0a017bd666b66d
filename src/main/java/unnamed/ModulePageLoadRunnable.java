/*
 * Fetches a module page off the UI thread and stores it on the ModulePageView. On success it shows
 * the page and dismisses the progress dialog. An unsuccessful status goes to
 * ModulePageLoadResultRunnable and an exception to ModulePageErrorRunnable, both posted to the
 * view's handler.
 */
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
			// A run started while the loading flag is set returns without fetching.
			if(ModulePageView.isLoading(modulePageView))
				return;
			ModulePageView.setLoading(modulePageView, true);
			ModulePageView.setPageData(modulePageView, ApiClient.fetchModulePage(ModulePageView.getActivity(modulePageView), ModulePageView.getModuleId(modulePageView), ModulePageView.getModuleParams(modulePageView)));
			// The page clears the loading flag when it shows; showActionList clears it for a refusal.
			if(ModulePageView.getPageData(modulePageView).status.success){
				ModulePageView.showPage(modulePageView);
				ModulePageView.getProgressDialog(modulePageView).dismiss();
			}else{
				ModulePageView.getHandler(modulePageView).post(new ModulePageLoadResultRunnable(this, ModulePageView.getPageData(modulePageView).status));
			}
		}catch(Exception exception){
			exception.printStackTrace();
			// The flag is cleared here so that a retry from the error dialog is not turned away by
			// the check above.
			ModulePageView.setLoading(modulePageView, false);
			ModulePageView.getProgressDialog(modulePageView).dismiss();
			ModulePageView.getHandler(modulePageView).post(new ModulePageErrorRunnable(this, exception));
		}
	}

}
