// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares only three of the library interface's callbacks.
 */
public interface VideoAllCallBack {
  void onPrepared(String url, Object... objects);

  void onEnterFullscreen(String url, Object... objects);

  void onQuitFullscreen(String url, Object... objects);
}
