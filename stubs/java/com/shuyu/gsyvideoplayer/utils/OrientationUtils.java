// Stand-in for the video player library (not served here); no sensor: setEnable only records.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {
  private final Activity activity;
  private boolean enable;

  public OrientationUtils(Activity activity) {
    this.activity = activity;
  }

  public void resolveByClick() {
    boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  /**
   * This returns nothing, while the library returns a delay in milliseconds to wait before leaving
   * fullscreen.
   */
  public void backToProtVideo() {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public boolean isEnable() {
    return enable;
  }
}
