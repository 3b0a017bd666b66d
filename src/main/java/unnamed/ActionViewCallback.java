package unnamed;

import cn.ralrotra.client2543412.view.ActionView;

public final class ActionViewCallback implements ActionCallback
{
	private ActionView view;
	private ActionModel item;
	
	public ActionViewCallback(ActionView fv, ActionModel model)
	{
		view = fv;
		item = model;
	}
	
	@Override
	public final void notifyBack()
	{
		// A null value makes this action do nothing.
		if (item.value != null)
		{
			ActionView.getOwner(view).open(item.value, null);
		}
	}
};
