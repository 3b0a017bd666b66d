/*
 * Shows the loaded module page. Non-empty HTML goes into the WebView; otherwise the background
 * view is shown with the page's color and image, and the module renderer draws the page.
 * updateViews runs after either branch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.ModulePageView;

//显示module页面内容
public final class ModulePageRefreshRunnable implements Runnable{
	private ModulePageView modulePageView;

	public ModulePageRefreshRunnable(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}

	@Override
	public final void run(){
		// html must not be null, since equals is called on it; an empty string selects the
		// background branch.
		if(!ModulePageView.getPageData(modulePageView).html.equals("")){
			ModulePageView.getBackgroundView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getWebView(modulePageView).setVisibility(View.VISIBLE);
			// Relative links in the HTML resolve against the base URL. Loading is not cleared in
			// this branch; ModulePageWebViewClient clears it when the page finishes.
			ModulePageView.getWebView(modulePageView).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(modulePageView), ""), ModulePageView.getPageData(modulePageView).html, "text/html", "utf-8","");
		}else{
			ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getBackgroundView(modulePageView).setVisibility(View.VISIBLE);
			// A color of 0 counts as none and leaves the background color unchanged.
			if(ModulePageView.getPageData(modulePageView).backgroundColor != 0)
				ModulePageView.getBackgroundView(modulePageView).setBackgroundColor(ModulePageView.getPageData(modulePageView).backgroundColor);
			if(ModulePageView.getPageData(modulePageView).backgroundImage != null && !ModulePageView.getPageData(modulePageView).backgroundImage.equals("")){
				new ImageLoadTask(ModulePageView.getActivity(modulePageView), ModulePageView.getBackgroundView(modulePageView), ModulePageView.getPageData(modulePageView).backgroundImage).execute();
			}
			ModulePageView.getModuleRenderer(modulePageView).render(ModulePageView.getPageData(modulePageView), ModulePageView.getActivity(modulePageView));
			ModulePageView.setLoading(modulePageView, false);
		}
		ModulePageView.updateViews(modulePageView);
	}
}
