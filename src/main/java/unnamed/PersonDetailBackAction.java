/*
 * Callback that, on notifyBack, passes the person page's stored page result to its activity's
 * applyPageResult.
 */
package unnamed;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面回调
public final class PersonDetailBackAction implements ActionCallback{
	private PersonDetailPageView personDetailView;
	
	public PersonDetailBackAction(PersonDetailPageView personDetailView) {
		this.personDetailView = personDetailView;
	}

	@Override
	public final void notifyBack() {
		PersonDetailPageView.getActivity(personDetailView).applyPageResult(PersonDetailPageView.getPageResult(personDetailView));
	}
}
