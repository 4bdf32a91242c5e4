/*
 * Drives the document panel's height from an integer animator: each frame's animated value becomes
 * the panel's layout height.
 */
package com.dalnovo.com.ui.activity;

import android.animation.ValueAnimator;

class VideoDocHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoPlayActivity activity;

    VideoDocHeightUpdateListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        this.activity.rlDoc.getLayoutParams().height = currentValue;
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // height take effect on the next layout pass.
        this.activity.rlDoc.requestLayout();
    }
}
