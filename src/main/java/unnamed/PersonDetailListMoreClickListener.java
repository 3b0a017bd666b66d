package unnamed;

import android.view.View;

/**
 * A tap on the list's "more" link runs its action.
 */
public final class PersonDetailListMoreClickListener implements View.OnClickListener
{
	private PersonDetailUpdateRunnable owner;
	private ListData data;

	public PersonDetailListMoreClickListener(PersonDetailUpdateRunnable owner, ListData data)
	{
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		ActionHandler.handle(owner.activity, data.moreAction, null);
	}
}
