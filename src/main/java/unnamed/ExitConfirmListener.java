package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlTopDragListener owner;

  ExitConfirmListener(HtmlTopDragListener paramHtmlTopDragListener)
  {
    this.owner = paramHtmlTopDragListener;
  }

  /**
   * Sets RESULT_OK (-1), asks the application to exit, then ends the process.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.owner.host.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
