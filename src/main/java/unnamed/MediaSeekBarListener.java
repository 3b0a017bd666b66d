/*
 * Seeks the media player when the user moves the seek bar, mapping progress to a share of the
 * track's duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2543412.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Calls to setProgress from code arrive with fromUser false and are ignored. For example,
    // progress 25 of max 100 on a 200000 ms track seeks to 50000 ms.
    if (fromUser)
    {
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(MediaPlayerActivity.getMediaPlayer(this.activity).getDuration() * (progress * 1.0D / seekBar.getMax())));
      seekBar.setProgress(progress);
    }
  }

  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
