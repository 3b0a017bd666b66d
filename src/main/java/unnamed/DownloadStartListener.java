/*
 * When the web view starts a download, asks the user to confirm in a dialog. The Yes button's
 * listener receives this listener and the URL, and No goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;

public final class DownloadStartListener implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main activity) {
    this.activity = activity;
  }

  /**
   * Only the URL is passed on; the user agent, disposition, MIME type and length are not used.
   */
  public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength)
  {
    new AlertDialog.Builder(activity)
      .setIcon(R.drawable.icon)
      .setTitle(R.string.DownloadConfirmTitle)
      .setMessage(R.string.DownloadConfirm)
      .setPositiveButton(R.string.DownloadConfirmYes, new ConfirmDownloadListener(this, url))
      .setNegativeButton(R.string.DownloadConfirmNo, new CancelDownloadListener(this))
      .show();
  }
}
