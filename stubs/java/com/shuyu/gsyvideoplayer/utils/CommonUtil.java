// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.*;
import android.net.*;

public class CommonUtil {
  /**
   * The library shows 00:00 for a day or more, but here the hours keep counting.
   */
  public static String stringForTime(int timeMs) {
    int seconds = Math.max(timeMs, 0) / 1000;
    String time = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
    return seconds < 3600 ? time : seconds / 3600 + ":" + time;
  }

  public static boolean isWifiConnected(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static Activity getActivityContext(Context context) {
    while (!(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }
}
