/*
 * Writes every field bound to the view into a bundle under its option key: the text for edit
 * fields and the selected position for spinners.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2543412.view.ActionView;

public final class ActionViewStateSaver implements StateSavable
{
	private ActionView view;
	
	public ActionViewStateSaver(ActionView view)
	{
		this.view = view;
	}
	
	@Override
	public final void saveState(Bundle bundle)
	{
		for (final FieldBinding binding : ActionView.getFields(view))
		{
			// A binding whose view is neither kind is skipped and saves nothing.
			if (binding.view instanceof EditText)
			{
				bundle.putString(binding.option.key, ((EditText) binding.view).getText().toString());
			} 
			else if (binding.view instanceof Spinner)
			{
				bundle.putInt(binding.option.key, ((Spinner) binding.view).getSelectedItemPosition());
			}
		}
	}
};
