/*
 * Keeps the view's choice list in step with a checkbox. Each option key's values are a
 * comma-terminated string such as "a,b,"; checking appends the box's value and unchecking removes
 * it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2543412.view.ActionView;

public final class CheckedChangeListener
		implements CompoundButton.OnCheckedChangeListener
{
	private ActionView view;
	private ActionOption option;


	public CheckedChangeListener(ActionView view, ActionOption option)
	{
		this.view = view;
		this.option = option;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		ChoiceTag tag = (ChoiceTag) buttonView.getTag();

		if (isChecked)
		{
			if (ActionView.getChoices(view) != null && ActionView.getChoices(view).size() > 0)
			{
				for (int i = 0; i < ActionView.getChoices(view).size(); i++)
				{
					// The leading comma makes ",b," match whole entries only: "a,b," becomes
					// ",a,b,", so checking "b" again adds nothing.
					if (ActionView.getChoices(view).get(i).key.equals(option.key) && ("," + ActionView.getChoices(view).get(i).values).indexOf("," + tag.value + ",") < 0)
					{
						ActionView.getChoices(view).get(i).values += tag.value + ",";
					}
				}
			}
			else
			{
				// A new entry is created only when the list has no entries at all.
				ActionView.getChoices(view).add(
						new ChoiceValue(view, option.key, tag.value
								+ ","));
			}
		}
		else
		{
			for (int i = 0; i < ActionView.getChoices(view).size(); i++)
			{
				if (ActionView.getChoices(view).get(i).key.equals(option.key) && ActionView.getChoices(view).get(i).values.indexOf(tag.value) >= 0)
				{
					// Removal example: "a,b," becomes ",a,b,", replacing ",a," with "," gives
					// ",b,", and substring(1) leaves "b,".
					ActionView.getChoices(view).get(i).values = ("," + ActionView.getChoices(view).get(i).values)
							.replace("," + tag.value + ",", ",").substring(1);
				}
			}
		}
	}
};
