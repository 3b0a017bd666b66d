/*
 * Editor-action listener that consumes no action. Returning false leaves every action to the text
 * view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.ActionView;

public final class IgnoringEditorListenerAlt
  implements TextView.OnEditorActionListener
{
  public IgnoringEditorListenerAlt(ActionView view) {
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
  {
    return false;
  }
}
