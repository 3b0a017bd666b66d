package unnamed;

import android.media.MediaPlayer;

import cn.ralrotra.client2543412.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(8);
    MediaPlayerActivity.getControlBar(this.activity).setVisibility(0);
    // The title is always the fixed text "film".
    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    paramMediaPlayer.start();
    // Ticks every second, starting after a one-second delay, for as long as the scheduler runs.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new MediaProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
