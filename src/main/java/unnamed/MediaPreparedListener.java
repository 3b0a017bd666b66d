/*
 * Once the media is ready, hides the loading view, shows the control bar, sets the title, starts
 * playback and schedules a MediaProgressTicker on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2543412.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getControlBar(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    player.start();
    // The first tick comes after one second, then one every second until the scheduler stops it.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new MediaProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
