/*
 * Binds UserInfoActivity's views the way ButterKnife.bind expects. The constructor fills the five
 * text fields from the layout and puts one debouncing listener on each of six click views, all
 * leading to onViewClicked. unbind clears those listeners and the target, and may run only once.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalnovo.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Written by hand in the form ButterKnife generates. */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the already-unbound marker.
   */
  private UserInfoActivity target;

  /**
   * Kept so that unbind can detach exactly the listeners set here.
   */
  private View[] clickViews;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, and the quoted name appears in
    // that error.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // Order matters, because indices 0 to 5 below pair each view with its listener.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_job, "method 'onViewClicked'")};
    clickViews[0].setOnClickListener(new UserInfoBackClickListener(this, target));
    clickViews[1].setOnClickListener(new UserInfoNicknameClickListener(this, target));
    clickViews[2].setOnClickListener(new UserInfoNameClickListener(this, target));
    clickViews[3].setOnClickListener(new UserInfoSexClickListener(this, target));
    clickViews[4].setOnClickListener(new UserInfoCompanyClickListener(this, target));
    clickViews[5].setOnClickListener(new UserInfoJobClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
