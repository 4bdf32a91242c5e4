package com.dalnovo.com.ui.activity;

class VideoPlayCallback extends com.shuyu.gsyvideoplayer.c.b {
    final VideoPlayActivity activity;

    VideoPlayCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void a(String url, Object... objects) {
        super.a(url, objects);
        // orientationUtils is used without a null check here, unlike in c, so it must exist before
        // this runs.
        this.activity.orientationUtils.setEnable(true);
        this.activity.isPlay = true;
    }

    @Override
    public void b(String url, Object... objects) {
        super.b(url, objects);
    }

    @Override
    public void c(String url, Object... objects) {
        super.c(url, objects);
        // Returns to portrait only when orientationUtils exists.
        if (this.activity.orientationUtils != null) {
            this.activity.orientationUtils.backToProtVideo();
        }
    }
}
