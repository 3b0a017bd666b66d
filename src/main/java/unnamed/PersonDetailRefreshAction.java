/*
 * ActionListener whose reloadPage reloads the stored PersonDetailPageView through
 * PersonDetailPageView.reload, passing the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2543412.view.PersonDetailPageView;

//个人页面刷新事件
public final class PersonDetailRefreshAction implements ActionListener{
	private PersonDetailPageView personDetailView;

	public PersonDetailRefreshAction(PersonDetailPageView personDetailView){
		this.personDetailView = personDetailView;
	}

	@Override
	public final void reloadPage(){
		PersonDetailPageView.reload(personDetailView, PersonDetailPageView.getActivity(personDetailView));
	}

}
