/*
 * Player callback for the video screen. Once a source is prepared, it enables auto-rotation and
 * marks the screen as playing. On leaving full screen, it returns the orientation to portrait.
 */
package com.dalnovo.com.ui.activity;

class VideoPlayCallback extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    final VideoPlayActivity activity;

    VideoPlayCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // orientationUtils is used without a null check here, unlike in onQuitFullscreen, so it must
        // exist before this runs.
        this.activity.orientationUtils.setEnable(true);
        // Nothing in this class sets isPlay back to false.
        this.activity.isPlay = true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // Entering full screen adds nothing beyond the base behaviour.
        super.onEnterFullscreen(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (this.activity.orientationUtils != null) {
            this.activity.orientationUtils.backToProtVideo();
        }
    }
}
