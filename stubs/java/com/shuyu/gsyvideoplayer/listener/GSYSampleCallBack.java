// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
  @Override
  public void onPrepared(String url, Object... objects) {
  }

  @Override
  public void onEnterFullscreen(String url, Object... objects) {
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
  }
}
