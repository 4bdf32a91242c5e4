/*
 * Receives the result of the video details request and spreads it over the play screen: the
 * description and info pages, the title, the resource field, and finally player setup. Failures
 * are ignored, so the screen keeps whatever it showed before.
 */
package com.dalnovo.com.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.dalnovo.com.http.MyObserver;
import com.dalnovo.com.http.bean.PlayVideoInfoBean;

class VideoInfoObserver extends MyObserver {
    final VideoPlayActivity activity;

    VideoInfoObserver(VideoPlayActivity videoPlayActivity, FragmentActivity activity) {
        super(activity);
        this.activity = videoPlayActivity;
    }

    public void onVideoInfoLoaded(PlayVideoInfoBean response) {
        // A null response leaves every part of the screen untouched, including the player.
        if (response != null) {
            this.activity.descriptionPage.setDescription(response.getDescription());
            this.activity.videoInfoPage.setVideoInfo(response);
            this.activity.setTitle(response.getTitle());
            this.activity.resource = response.getResourse();
            this.activity.initPlayer(response);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
    }

    @Override
    public void onSuccess(Object model) {
        // The cast assumes the request yields a PlayVideoInfoBean; any other model type throws
        // ClassCastException here.
        onVideoInfoLoaded((PlayVideoInfoBean) model);
    }
}
