package unnamed;

import android.view.View;

/**
 * A tap on the person's second count runs its action.
 */
public final class PersonDetailSecondStatClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private PersonInfo data;

	public PersonDetailSecondStatClickListener(PersonDetailUpdateRunnable owner, PersonInfo data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		ActionHandler.handle(owner.activity, data.secondStat.action, null);
	}
}
