package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.MediaPlayerActivity;

public final class MediaPlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onClick(View paramView)
  {
    // Toggles on the player's current state and swaps the button image together with it.
    if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837952);
      MediaPlayerActivity.getMediaPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837951);
      MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
  }
}
