package unnamed;

import android.view.View;

/**
 * A tap on the person page's second button runs its action.
 */
public final class PersonDetailSecondButtonClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private ActionButton data;

	public PersonDetailSecondButtonClickListener(PersonDetailUpdateRunnable owner, ActionButton data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		ActionHandler.handle(owner.activity, data.action, null);
	}
}
