/*
 * When set on iv_dlna_forward, a click makes onClick seek the cast to the bar's progress plus 15;
 * for example, 40 becomes 55.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view to VideoPlayActivity.onClick; the debouncing base drops rapid repeat
 * clicks.
 */
class VideoDlnaForwardClickListener extends DebouncingOnClickListener {
  final VideoPlayActivity_ViewBinding binding;

  final VideoPlayActivity activity;

  VideoDlnaForwardClickListener(VideoPlayActivity_ViewBinding binding, VideoPlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // onClick branches on the view id, so the same listener on another view performs that view's
    // action.
    this.activity.onClick(view);
  }
}
