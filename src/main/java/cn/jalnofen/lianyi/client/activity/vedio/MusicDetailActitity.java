/*
 * Streams a list of tracks one at a time, with previous, next and play/pause buttons and a
 * progress display. initData reads the list and the starting index from the launching intent,
 * builds the track url and calls startMusic. startMusic resets the shared MediaPlayer, refreshes
 * the track details and starts preparing the track without blocking. When the track is prepared,
 * onPrepared sets isInit, starts playback and starts a 200 ms progress loop run through handler
 * and runnable. playNext and playPre move position inside the list bounds and run startMusic
 * again; the lifecycle methods stop and restart the loop, and stop releases the player.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.model.Music;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MusicDetailActitity extends BaseActivity {

    /**
     * Full address of the current track: a fixed server prefix followed by the track's low-quality
     * file name. It is rebuilt each time position changes.
     */
    String url;

    /**
     * Track list received under the "music_info" extra; bindServiceConnection forwards it under
     * the same key.
     */
    ArrayList<Music> musicList;

    /**
     * Index into musicList of the current track; playNext and playPre keep it within 0 to size-1.
     */
    int position;

    /**
     * Track whose details are on screen; freshView sets it from musicList at position.
     */
    Music music;

    @Bind(R.id.BtnPlayorPause)
    Button btnPlayOrPause;

    @Bind(R.id.BtnPre)
    Button preButton;

    @Bind(R.id.BtnNext)
    Button nextButton;

    @Bind(R.id.MusicStatus)
    TextView musicStatus;

    @Bind(R.id.MusicTime)
    TextView musicTime;

    @Bind(R.id.MusicTotal)
    TextView musicTotal;

    @Bind(R.id.MusicSeekBar)
    SeekBar seekBar;

    @Bind(R.id.Image)
    ImageView image;

    @Bind(R.id.MusicName)
    TextView musicName;

    @Bind(R.id.SingerName)
    TextView singerName;

    @Bind(R.id.AlbumName)
    TextView albumName;

    @Bind(R.id.releaseTime)
    TextView releaseText;

    @Bind(R.id.style)
    TextView styleText;

    /**
     * One player serves every track, and startMusic resets it between tracks. After stop it is
     * null.
     */
    MediaPlayer mediaPlayer;

    /**
     * True once the current track is prepared; startMusic clears it while a new track prepares.
     */
    private boolean isInit = false;

    /**
     * Formats a millisecond count as minutes:seconds of that instant in the default time zone. For
     * example, 125000 gives 02:05 where the zone offset is a whole number of hours; counts of an
     * hour or more wrap around.
     */
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss");

    private boolean tag1 = false;
    private boolean tag2 = false;

    /**
     * 广播接收器
     */
    private MusicReceiver musicReceiver;
    /**
     * 绑定Service
     */

    private void bindServiceConnection() {
        // The service receives the list and index under the same extra keys that this activity
        // reads.
        Intent intent = new Intent(this, MusicService.class);
        /*将数据传给service*/
        intent.putExtra("music_info", musicList);
        intent.putExtra("position", position);
        // Starting the service before binding keeps it running after an unbind, and
        // BIND_AUTO_CREATE creates it if it is not yet running.
        startService(intent);

        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 监听Service状态的连接对象
     */

    private ServiceConnection serviceConnection = new ServiceConnection() {

        // Both callbacks are empty, so no reference to the bound service is kept.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    };

    @Override
    protected void initView() {
        setContentView(R.layout.music_detail_layout);
    }

    @Override
    protected void initData() {
        // The player must exist before startMusic runs, because startMusic only resets it and
        // never creates it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The cast is unchecked; if the extra is missing, musicList is null and the get below
        // throws.
        musicList = (ArrayList<Music>) getIntent().getSerializableExtra("music_info");
        position = getIntent().getIntExtra("position", 0);
        url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
        // The title bar's back action stops and releases the player before closing the screen.
        setTitle(musicList.get(position).getName(), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    stop();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The button shows the preparing text until onPrepared replaces it.
        btnPlayOrPause.setText("准备中");
        musicStatus.setVisibility(View.GONE);

        startMusic();

    }

    private void freshView() {
        // Picasso loads the cover in the background and puts it into image later; the text fields
        // change at once.
        music = musicList.get(position);
        Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + music.getAlbumFilename()).into(image);
        singerName.setText("歌手： " + music.getSingerName());
        musicName.setText("歌曲： " + music.getName());
        albumName.setText("专辑： " + music.getAlbumName());
        releaseText.setText("发行时间： " + music.getReleaseTime());
        styleText.setText("风格： " + music.getStyle());
    }

    @Override
    protected void onDestroy() {
        // Also when the screen goes without the back key, e.g. on rotation.
        stop();
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.BtnPre, R.id.BtnPlayorPause, R.id.BtnNext})
    public synchronized void onClick(View v) {
        // The method is synchronized, so two clicks cannot move position or toggle the player at
        // the same moment.
        switch (v.getId()) {
            case R.id.BtnPre:
                playPre();
                break;
            case R.id.BtnPlayorPause:
                // While the track is still preparing ("准备中") the player can neither report
                // its duration nor start, so the tap is ignored; onPrepared starts playback.
                if (!isInit) {
                    break;
                }
                if (mediaPlayer != null) {
                    // The seek bar is brought in line with the player before the toggle, so it
                    // does not wait for the next loop tick.
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    seekBar.setMax(mediaPlayer.getDuration());
                }

                // The button then shows the action the next tap will take, and musicStatus shows
                // the new state; playOrPause does the actual toggle.
                if (!mediaPlayer.isPlaying()) {
                    btnPlayOrPause.setText("暂停");
                    musicStatus.setText("播放中");
                    playOrPause();
                } else {
                    btnPlayOrPause.setText("播放");
                    musicStatus.setText("暂停");
                    playOrPause();
                }
                break;
            case R.id.BtnNext:
                playNext();
                break;
        }
        // The click is also passed on to BaseActivity after this screen has handled it.
        super.onClick(v);
    }

    private void quitPaly() {
        // Removes any pending progress update so the loop stops querying the player.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the progress updates that onStop removed, once the track is prepared.
        handler.removeCallbacks(runnable);
        if (isInit) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onStop() {
        // Only the progress loop stops here; playback continues while the screen is hidden.
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The loop is removed before stop releases the player, so a pending tick never reads a
        // released player.
        handler.removeCallbacks(runnable);
        stop();
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * The handler is created on the main thread with the activity, so runnable runs there and may
     * update views.
     */
    public Handler handler = new Handler();

    /*
     * 播放或暂停时发送通知的广播接收器
     */
    class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A prepared broadcast sets the button to the pause label; a change broadcast is
            // accepted but does nothing.
            if (MusicService.MUSIC_PLAYER_PREPRARED_ACTION.equals(intent.getAction())) {
                btnPlayOrPause.setText("暂停");
            } else if (MusicService.MUSIC_PLAYER_CHANGE_ACTION.equals(intent.getAction())) {
            }
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run copies the player's position and duration into the labels and seek bar,
            // then schedules itself again 200 ms later. That is about five updates a second until
            // removeCallbacks stops it.
            musicTime.setText(time.format(mediaPlayer.getCurrentPosition()));
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            seekBar.setMax(mediaPlayer.getDuration());
            musicTotal.setText(time.format(mediaPlayer.getDuration()));
            //handler自带方法实现定时器
            handler.postDelayed(runnable, 200);
        }
    };

    private void startMusic() {
        try {
            Log.e("devlog", "url===>" + url);
            // Stops the previous track's loop before reset, because a reset player cannot report
            // its position or duration.
            quitPaly();
            // While this is false, the play/pause button is ignored.
            isInit = false;
            freshView();
            // reset returns the player to its idle state, the only state in which setDataSource
            // accepts a new track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; the prepared listener runs later, once the stream is
            // ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes the player call the completion listener after an
                    // error.
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    btnPlayOrPause.setText("暂停");
                    isInit = true;
                    mediaPlayer.start();
                    handler.post(runnable);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // Nothing happens at the end of a track, so playback does not move on to the next
                // one.
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (Exception e) {
            // If setDataSource or another setup step throws, a failure toast appears and isInit
            // stays false, so the play button does nothing.
            e.printStackTrace();
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void playOrPause() {
        // Toggles on the player's own state, so the labels set in onClick must be chosen from the
        // same check.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    public void playNext() {
        // For example, with three tracks and position 2 there is no next track, so only the toast
        // appears and playback is unchanged.
        if (position < musicList.size() - 1) {
            position++;
            url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
            startMusic();
        } else {
            Toast.makeText(this, "沒有下一首了", Toast.LENGTH_SHORT).show();
        }
    }

    public void playPre() {
        // At position 0 only the toast appears and the current track keeps playing.
        if (position > 0) {
            position--;
            url = "http://203.0.113.10:8080/ripple" + musicList.get(position).getMusicFilenameLow();
            startMusic();
        } else {
            Toast.makeText(this, "沒有上一首了", Toast.LENGTH_SHORT).show();
        }
    }

    public void stop() {
        // The loop is removed first because runnable reads mediaPlayer, which is released and set
        // to null below.
        handler.removeCallbacks(runnable);
        // onBackPressed and onDestroy can both call stop; the null check turns the second call
        // into no more than removing callbacks.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
