/*
 * PersonDetailLoadRunnable posts this when the fetch returns an unsuccessful status. It shows that
 * status list through the view's showActionList on the page's activity.
 */
package unnamed;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面加载结果
final class PersonDetailLoadResultRunnable implements Runnable{
	private PersonDetailLoadRunnable loadRunnable;
	private ActionList pageResult;

	PersonDetailLoadResultRunnable(PersonDetailLoadRunnable loadRunnable, ActionList pageResult){
		this.loadRunnable = loadRunnable;
		this.pageResult = pageResult;
	}

	@Override
	public final void run(){
		loadRunnable.personDetailView.showActionList(PersonDetailPageView.getActivity(loadRunnable.personDetailView), pageResult);
	}

}
