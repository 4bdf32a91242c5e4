// Stand-in for the status bar library (not served here).
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;

public class ImmersionBar {
  public static int getStatusBarHeight(Activity activity) {
    Resources resources = activity.getResources();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id == 0 ? 0 : resources.getDimensionPixelSize(id);
  }
}
