/*
 * Ties the player's screen lock to rotation: while the lock is on, the orientation helper is
 * disabled, and unlocking enables it again.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;

class VideoLockListener implements com.shuyu.gsyvideoplayer.listener.LockClickListener {
    final VideoPlayActivity activity;

    VideoLockListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        // Skips the call when the orientation helper has not been created yet.
        if (this.activity.orientationUtils != null) {
            this.activity.orientationUtils.setEnable(!lock);
        }
    }
}
