package unnamed;

import android.view.View;

/**
 * A tap on the person's first count runs its action.
 */
public final class PersonDetailFirstStatClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private PersonInfo data;

	public PersonDetailFirstStatClickListener(PersonDetailUpdateRunnable owner, PersonInfo data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		ActionHandler.handle(owner.activity, data.firstStat.action, null);
	}
}
