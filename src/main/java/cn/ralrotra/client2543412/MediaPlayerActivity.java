/*
 * Streams the source named by the SourceID extra through one MediaPlayer, which onCreate prepares
 * asynchronously. From then on the listeners set in onCreate drive the screen. The static getters
 * give them the player, the views, the single-thread scheduler and the main-thread handler.
 * onDestroy stops the scheduler, drops pending handler work and releases the player, in that
 * order.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.MediaCloseClickListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the sound or film named by the SourceID extra from the server. The controls show once it
 * is prepared; the time label and seek bar follow the playback every second.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private View controlBar;
	private TextView titleView;
	private TextView timeLabel;
	private SeekBar seekBar;
	/**
	 * One background thread for repeated jobs, shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Made on the main thread along with the activity, so whatever is posted to it runs where the
	 * views can be touched.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		controlBar = findViewById(R.id.media_controls);
		titleView = (TextView) findViewById(R.id.media_title);
		timeLabel = (TextView) findViewById(R.id.media_time);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton = (ImageView) findViewById(R.id.media_play);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// A failure while setting the source or starting the preparation is logged and closes
			// the screen.
			player.setDataSource(ApiClient.resolveUrl(this, getIntent().getStringExtra("SourceID"), 0, 0));
			// prepareAsync returns at once; MediaPreparedListener is called when the player is
			// ready.
			player.prepareAsync();
		} catch (Exception e) {
			ApiClient.log("Media", "cannot play", e);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// shutdownNow stops scheduled jobs and interrupts a running one; queued handler callbacks
		// are dropped next, and the player is released last.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** 125000 ms is "2:05". */
	public static String formatTime(int ms) {
		// Integer division drops the leftover milliseconds, so 59999 ms shows 0:59, and 600000 ms
		// shows 10:00.
		int seconds = ms / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static View getControlBar(MediaPlayerActivity activity) {
		return activity.controlBar;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static TextView getTimeLabel(MediaPlayerActivity activity) {
		return activity.timeLabel;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
