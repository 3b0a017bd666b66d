/*
 * Runnable that, while the player is playing, writes elapsed and total time into the time label
 * and moves the seek bar to the matching fraction of its maximum.
 */
package unnamed;

import cn.ralrotra.client2543412.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable
{
	private MediaProgressTicker ticker;
	
	public final void run()
	{ 
		if (MediaPlayerActivity.getMediaPlayer(ticker.owner.activity).isPlaying())
		{
			float currentPosition = MediaPlayerActivity.getMediaPlayer(ticker.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(ticker.owner.activity).getDuration();
			MediaPlayerActivity.getTimeLabel(ticker.owner.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
			// The position is a float, so the division keeps its fraction: 30000 ms of 120000 with
			// a maximum of 100 gives progress 25.
			MediaPlayerActivity.getSeekBar(ticker.owner.activity).setProgress((int)((currentPosition / duration) *  MediaPlayerActivity.getSeekBar(ticker.owner.activity).getMax()));
		}
	}
	
	MediaProgressUpdater(MediaProgressTicker mediaProgressTicker)
	{
		this.ticker = mediaProgressTicker;
	}
}
