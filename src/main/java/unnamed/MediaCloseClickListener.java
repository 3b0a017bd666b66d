/*
 * Closes the media player screen by finishing its activity when the close control is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.MediaPlayerActivity;

public final class MediaCloseClickListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaCloseClickListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
