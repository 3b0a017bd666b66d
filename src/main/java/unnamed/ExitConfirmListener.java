/*
 * Handles the OK button of the exit dialog shown by HtmlTopDragListener: it sets the host
 * activity's result to RESULT_OK, asks the application to exit, then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlTopDragListener owner;

  ExitConfirmListener(HtmlTopDragListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
