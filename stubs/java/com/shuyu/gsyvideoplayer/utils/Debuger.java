// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
  public static void printfLog(String log) {
    // This always logs, while the library logs only after Debuger.enable().
    Log.i("GSYVideoPlayer", log);
  }
}
