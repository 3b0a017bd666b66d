/*
 * Runs on the scheduler's thread each second and posts a MediaProgressUpdater to the activity's
 * handler, so the progress update runs on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2543412.MediaPlayerActivity;

final class MediaProgressTicker
  implements Runnable
{
  final MediaPreparedListener owner;

  MediaProgressTicker(MediaPreparedListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new MediaProgressUpdater(this));
  }
}
