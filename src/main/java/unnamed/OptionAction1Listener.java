package unnamed;

/**
 * Action code 1, the account row.
 */
final class OptionAction1Listener extends AccountHost
{
	OptionAction1Listener(OptionListAdapter optionListAdapter)
	{
		super(optionListAdapter);
	}
}
