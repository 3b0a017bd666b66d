/*
 * Loads the person detail page off the UI thread and stores it on the PersonDetailPageView. A
 * successful result has its person data shown through showPersonData. An unsuccessful status is
 * posted to PersonDetailLoadResultRunnable and an exception to PersonDetailErrorRunnable, both
 * through the view's handler.
 */
package unnamed;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面加载
public final class PersonDetailLoadRunnable implements Runnable{

	final PersonDetailPageView personDetailView;

	public PersonDetailLoadRunnable(PersonDetailPageView personDetailView){
		this.personDetailView = personDetailView;
	}

	@Override
	public final void run(){

		//正在加载时不重复加载
		if(PersonDetailPageView.isLoading(personDetailView))
			return;
		//开启正在加载状态
		PersonDetailPageView.setLoading(personDetailView, true);
		ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
		// The loading check and flag set sit before the try, so the catch below covers only the
		// fetch and the steps after it.
		try{
			//加载数据
			PersonDetailPageView.setPageResult(personDetailView, ApiClient.fetchDetailPage( PersonDetailPageView.getActivity(personDetailView), PersonDetailPageView.getModule(personDetailView).zid,
					PersonDetailPageView.getModule(personDetailView).actionId,
					"",
					PersonDetailPageView.getModule(personDetailView).actionParam, 1, 0,
					"",
					"",
					200, PersonDetailPageView.getModule(personDetailView), true));
			ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
			//判断处理结果
			if(!PersonDetailPageView.getPageResult(personDetailView).status.success){
				// In this branch the loading flag stays set and the progress dialog stays up,
				// since neither is reset here.
				PersonDetailPageView.getHandler(personDetailView).post(new PersonDetailLoadResultRunnable(this, PersonDetailPageView.getPageResult(personDetailView).status));
			}else{
				PersonDetailPageView.showPersonData(personDetailView, PersonDetailPageView.getActivity(personDetailView), PersonDetailPageView.getPageResult(personDetailView).detail.personData);
				PersonDetailPageView.setLoading(personDetailView, false);
				PersonDetailPageView.getProgressDialog(personDetailView).dismiss();

			}
		}catch(Exception exception){
			exception.printStackTrace();
			// Clearing the flag lets a retry from the error dialog pass the loading check.
			PersonDetailPageView.setLoading(personDetailView, false);
			PersonDetailPageView.getProgressDialog(personDetailView).dismiss();
			PersonDetailPageView.getHandler(personDetailView).post(new PersonDetailErrorRunnable(this, exception));
		}

	}

}
