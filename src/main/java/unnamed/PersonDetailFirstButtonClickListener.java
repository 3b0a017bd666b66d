package unnamed;

import android.view.View;

/**
 * A tap on the person page's first button runs its action.
 */
public final class PersonDetailFirstButtonClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private ActionButton data;

	public PersonDetailFirstButtonClickListener(PersonDetailUpdateRunnable owner, ActionButton data)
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
