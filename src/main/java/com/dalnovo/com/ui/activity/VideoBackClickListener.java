/*
 * Click handler on the video screen that runs the activity's back-press handling, so a tapped back
 * control acts like the system back key.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoBackClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
