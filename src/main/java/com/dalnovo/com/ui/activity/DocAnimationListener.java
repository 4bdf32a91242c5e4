/*
 * Listens to an animator on the video screen's document panel and clears any animation left on
 * that panel once the animator ends; start, repeat and cancel events do nothing.
 */
package com.dalnovo.com.ui.activity;

import android.animation.Animator;

class DocAnimationListener implements Animator.AnimatorListener {
    final VideoPlayActivity activity;

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    DocAnimationListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.rlDoc.clearAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
