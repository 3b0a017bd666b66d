/*
 * Toggles playback of the activity's media player on each click and swaps the button image to
 * match.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.MediaPlayerActivity;
import cn.ralrotra.client2543412.R;

public final class MediaPlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // The button shows what the next tap will do: the play image while paused, the pause image
    // while playing.
    if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.btn_play);
      MediaPlayerActivity.getMediaPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.btn_pause);
      MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
  }
}
