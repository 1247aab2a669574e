/*
 * Streams songs from a list in a service that is both started and bound. A start intent carries
 * the song list and an index; the track URL is the server prefix plus that song's low-quality file
 * name, and one shared MediaPlayer is reset, given that URL and prepared asynchronously. When
 * preparation ends the player starts and a Handler message sends the "prepared" broadcast;
 * switching to the next or previous track also sends the "change" broadcast. Bound clients reach
 * the instance through the binder and call playOrPause, playNext, playPre and stop, which all work
 * on the same player, list and position fields.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import cn.jalnofen.lianyi.client.model.Music;

import java.util.ArrayList;

public class MusicService extends Service {

	// 准备完毕监听
	public static String MUSIC_PLAYER_PREPRARED_ACTION = "MUSIC_PALYER_HAS_PREPARED_ACTION";

	// 播放下一首监听
	public static String MUSIC_PLAYER_CHANGE_ACTION = "MUSIC_PALYER_HAS_CHANGE_ACTION";

	public MediaPlayer mediaPlayer; // 媒体播放器对象
	/**
	 * Set to true once a prepared track starts and to false by stop; pausing does not change it.
	 */
	public boolean tag = false;
	/**
	 * Only ever set to true in this class, after the first successful preparation.
	 */
	boolean isPrepared = false;

	String url = "";
	ArrayList<Music> musicList;
	/**
	 * Index of the current track in musicList; playNext and playPre keep it between 0 and size -
	 * 1.
	 */
	int position;

	// 准备完毕和播放下一首监听的回调函数
	Handler mHanlder = new Handler() {
		// what == 1 announces that a track is prepared and playing, and what == 2 announces that
		// the track was switched; any other value is ignored.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				Intent intent = new Intent(MUSIC_PLAYER_PREPRARED_ACTION);
				// 发送广播
				sendBroadcast(intent);
			} else if (msg.what == 2) {
				Intent intent = new Intent(MUSIC_PLAYER_CHANGE_ACTION);
				// 发送广播
				sendBroadcast(intent);
			}
		};
	};

	// Binder
	public MyBinder binder = new MyBinder();

	// 继承binder
	public class MyBinder extends Binder {
		/**
		 * Package-private, so only classes in this package can get the service instance from the
		 * binder.
		 */
		MusicService getService() {
			return MusicService.this;

		}
	}

	// 服务指定要播放的音频
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent != null) {
			// The index defaults to 0 when the extra is missing, so the first song of the list is
			// chosen.
			musicList = (ArrayList<Music>) intent.getSerializableExtra("music_info");
			position = intent.getIntExtra("position", 0);
			// 选中要播放的歌曲
			url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
			// 再次启动时沿用同一个播放器，startMusic 会先重置它，旧曲目随之停止
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			startMusic();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void startMusic() {

		try {
			// 切换歌曲前先回到初始状态，才能重新设置数据源
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);

			// Returns at once; playback only begins in onPrepared below, so the URL can be loaded
			// without blocking here.
			mediaPlayer.prepareAsync();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Toast.makeText(MusicService.this, "onError++" + what, Toast.LENGTH_SHORT).show();
					// Returning false tells MediaPlayer the error was not handled, so it goes on
					// to the completion listener, which does nothing.
					return false;
				}
			});

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer.start();
					tag = true;
					isPrepared = true;
					// Dropping any pending message first means several quick preparations within
					// 100 ms produce one broadcast.
					mHanlder.removeMessages(1);
					mHanlder.sendEmptyMessageDelayed(1, 100);
				}
			});

			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

				}
			});
		} catch (Exception e) {
			// Any failure while resetting or setting the source only shows a toast; the player
			// keeps whatever state it reached.
			e.printStackTrace();
			Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
		}
	}

	// 音频播放或停止
	public void playOrPause() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} else {
			mediaPlayer.start();
		}
	}

	// 播放下一首音频
	public void playNext() {
		// With 3 songs, position 1 moves to 2 and plays; position 2 fails the test 2 < 2 and only
		// shows the toast.
		if ((position) < (musicList.size() - 1)) {
			position++;
			url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
			startMusic();

			// The change broadcast is posted whenever the index moves, whether or not the new
			// track later prepares.
			mHanlder.removeMessages(2);
			mHanlder.sendEmptyMessageDelayed(2, 100);
		} else {
			Toast.makeText(this, "沒有下一首了", Toast.LENGTH_SHORT).show();
		}
	}

	// 播放上一首音频
	public void playPre() {
		if (position > 0) {
			position--;
			url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
			startMusic();
			mHanlder.removeMessages(2);
			mHanlder.sendEmptyMessageDelayed(2, 100);
		} else {
			Toast.makeText(this, "沒有上一首了", Toast.LENGTH_SHORT).show();
		}

	}

	// 声音停止
	public void stop() {
		if (mediaPlayer != null) {
			// After release the field is nulled, so isPalying reports false and the next start
			// intent builds a new player.
			mediaPlayer.stop();
			tag = false;

			try {
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	// 返回声音是否在播放的状态
	public boolean isPalying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	// 服务解绑
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	// 服务绑定
	@Override
	public IBinder onBind(Intent intent) {
		// Every bind gets the same binder instance, which holds this service.
		return binder;
	}

}
