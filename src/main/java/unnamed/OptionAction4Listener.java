package unnamed;

/**
 * Action code 4, the shop logout row.
 */
final class OptionAction4Listener extends OptionHost
{
	OptionAction4Listener(OptionListAdapter optionListAdapter)
	{
		super(optionListAdapter);
	}
}
