package unnamed;

import cn.ralrotra.client2543412.view.ActionView;

/**
 * The checked values of one check field, each followed by a comma.
 */
public final class ChoiceValue
{
	public String key;
	public String values;

	public ChoiceValue(ActionView view, String key, String values)
	{
		this.key = key;
		this.values = values;
	}
}
