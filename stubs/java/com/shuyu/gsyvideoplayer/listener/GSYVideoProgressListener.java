// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
  void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
