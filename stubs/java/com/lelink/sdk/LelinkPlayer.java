// Stand-in for the casting SDK (not served here): one TV that plays a URL with a MediaPlayer.
package com.lelink.sdk;

import android.media.MediaPlayer;
import android.os.*;

import java.util.*;

public class LelinkPlayer {
  public static final int CONNECT = 0, LOADING = 1, START = 2, PAUSE = 3, COMPLETION = 4, STOP = 5, SEEK = 6,
      POSITION = 7, ERROR = 8;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Listener listener;
  private MediaPlayer player;
  private final Runnable positionTask = new Runnable() {
    @Override
    public void run() {
      long duration = player.getDuration() / 1000;
      long position = player.getCurrentPosition() / 1000;
      listener.onEvent(POSITION, position + "/" + duration, new long[]{duration, position});
      handler.postDelayed(this, 1000);
    }
  };

  public LelinkPlayer(Listener listener) {
    this.listener = listener;
  }

  public List<String> browse() {
    return Collections.singletonList("TV-" + Build.MODEL);
  }

  public void connect(String device) {
    listener.onEvent(CONNECT, device, null);
  }

  public void play(String url) {
    stop();
    player = new MediaPlayer();
    player.setOnPreparedListener(mp -> resume());
    player.setOnCompletionListener(mp -> {
      handler.removeCallbacks(positionTask);
      listener.onEvent(COMPLETION, url, null);
    });
    player.setOnSeekCompleteListener(mp -> listener.onEvent(SEEK, String.valueOf(mp.getCurrentPosition() / 1000), null));
    player.setOnErrorListener((mp, what, extra) -> {
      listener.onEvent(ERROR, what + "," + extra, null);
      return true;
    });
    try {
      player.setDataSource(url);
      player.prepareAsync();
      listener.onEvent(LOADING, url, null);
    } catch (Exception e) {
      listener.onEvent(ERROR, e.toString(), null);
    }
  }

  public void pause() {
    if (player != null && player.isPlaying()) {
      player.pause();
      handler.removeCallbacks(positionTask);
      listener.onEvent(PAUSE, null, null);
    }
  }

  public void resume() {
    if (player != null && !player.isPlaying()) {
      player.start();
      handler.post(positionTask);
      listener.onEvent(START, null, null);
    }
  }

  public void seekTo(int seconds) {
    if (player != null) {
      player.seekTo(Math.max(seconds, 0) * 1000);
    }
  }

  public void stop() {
    handler.removeCallbacks(positionTask);
    if (player != null) {
      player.release();
      player = null;
      listener.onEvent(STOP, null, null);
    }
  }

  public interface Listener {
    void onEvent(int event, String text, Object data);
  }
}
