/*
 * When notified, opens the model's value through the view's owner with null as the second
 * argument; a null value opens nothing.
 */
package unnamed;

import cn.ralrotra.client2543412.view.ActionView;

public final class ActionViewCallback implements ActionCallback
{
	private ActionView view;
	private ActionModel model;
	
	public ActionViewCallback(ActionView view, ActionModel model)
	{
		this.view = view;
		this.model = model;
	}
	
	@Override
	public final void notifyBack()
	{
		if (model.value != null)
		{
			ActionView.getOwner(view).open(model.value, null);
		}
	}
};
