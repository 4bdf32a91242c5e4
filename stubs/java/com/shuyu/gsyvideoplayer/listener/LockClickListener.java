// Stand-in for the video player library (not served here).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
  void onClick(View view, boolean lock);
}
