/*
 * Editor-action listener that handles nothing. Returning false lets the text view apply its
 * default behavior for every action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.ActionView;

public final class IgnoringEditorListener
		implements TextView.OnEditorActionListener
{
  public IgnoringEditorListener(ActionView view) {
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
  {
    return false;
  }
}
