/*
 * Handles the full-screen button by letting the orientation helper react to the click first, then
 * asking the player to open its full-screen window.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;

class VideoFullscreenClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoFullscreenClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.orientationUtils.resolveByClick();
        this.activity.videoPlayer.startWindowFullscreen(this.activity, true, true);
    }
}
