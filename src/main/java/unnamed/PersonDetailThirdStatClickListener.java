package unnamed;

import android.view.View;

/**
 * A tap on the person's third count runs its action.
 */
public final class PersonDetailThirdStatClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private PersonInfo data;

	public PersonDetailThirdStatClickListener(PersonDetailUpdateRunnable owner, PersonInfo data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		ActionHandler.handle(owner.activity, data.thirdStat.action, null);
	}
}
