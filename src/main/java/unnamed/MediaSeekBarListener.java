package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2543412.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Only user drags seek. Calls to setProgress from code arrive with fromUser false.
    if (paramBoolean)
    {
      // For example, progress 50 of max 100 on a 120000 ms track seeks to 60000 ms.
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(MediaPlayerActivity.getMediaPlayer(this.activity).getDuration() * (paramInt * 1.0D / paramSeekBar.getMax())));
      paramSeekBar.setProgress(paramInt);
    }
  }

  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
