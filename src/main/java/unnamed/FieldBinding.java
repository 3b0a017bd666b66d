package unnamed;

import android.view.View;

/**
 * A form field's input view (EditText or Spinner) with its option.
 */
public final class FieldBinding
{
	public View view;
	public ActionOption option;

	public FieldBinding(View view, ActionOption option)
	{
		this.view = view;
		this.option = option;
	}
}
