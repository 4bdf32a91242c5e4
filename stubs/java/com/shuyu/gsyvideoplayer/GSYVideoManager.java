// Stand-in for the video player library (not served here): one shared MediaPlayer for the player on screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.*;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
  private static final GSYVideoManager INSTANCE = new GSYVideoManager();
  private MediaPlayer mediaPlayer;
  private GSYBaseVideoPlayer listener;
  private int bufferedPercentage;
  private float speed = 1f;

  public static GSYVideoManager instance() {
    return INSTANCE;
  }

  /** Leaves fullscreen if a fullscreen player shows; false when none does. */
  public static boolean backFromWindowFull(Context context) {
    View full = CommonUtil.getActivityContext(context).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
    if (full != null) {
      ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
    }
    return full != null;
  }

  public static void releaseAllVideos() {
    INSTANCE.releaseMediaPlayer();
  }

  public void setListener(GSYBaseVideoPlayer listener) {
    this.listener = listener;
  }

  public void prepare(String url, GSYBaseVideoPlayer player) {
    releaseMediaPlayer();
    listener = player;
    bufferedPercentage = 0;
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared());
    mediaPlayer.setOnCompletionListener(mp -> listener.onAutoCompletion());
    mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(bufferedPercentage = percent));
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      listener.onError();
      return true;
    });
    try {
      mediaPlayer.setDataSource(url);
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      listener.onError();
    }
  }

  public void start() {
    mediaPlayer.start();
    setSpeed(speed);
  }

  public void pause() {
    if (isPlaying()) {
      mediaPlayer.pause();
    }
  }

  public boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public int getCurrentPosition() {
    return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
  }

  public int getDuration() {
    return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
  }

  public int getBufferedPercentage() {
    return bufferedPercentage;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
    // Setting a paused player's speed would start it.
    if (isPlaying()) {
      mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
  }

  public void releaseMediaPlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
      listener.onCompletion();
    }
  }
}
