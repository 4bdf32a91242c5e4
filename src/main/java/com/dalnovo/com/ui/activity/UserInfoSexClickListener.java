/*
 * Set on rl_sex by UserInfoActivity_ViewBinding, so a click opens the edit dialog for the sex
 * field.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the click to UserInfoActivity.onViewClicked; the ButterKnife debouncing base drops rapid
 * repeat clicks.
 */
class UserInfoSexClickListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;

  final UserInfoActivity activity;

  UserInfoSexClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view id alone decides the branch taken in onViewClicked.
    this.activity.onViewClicked(view);
  }
}
