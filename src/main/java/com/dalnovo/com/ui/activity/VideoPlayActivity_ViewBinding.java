/*
 * Binds VideoPlayActivity's views and click handlers. The constructor looks up six fields by id in
 * the source view, then gathers seven clickable views and gives each its own listener object,
 * which holds both this binding and the activity. unbind clears the target and detaches every
 * listener. A layout that lacks any of these ids fails inside the constructor, through the
 * required-view lookups.
 */
package com.dalnovo.com.ui.activity;

import android.view.View;
import android.widget.*;

import com.dalnovo.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Written by hand in the form ButterKnife generates. */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Index i of this array is paired with the listener set at the matching position below, so
   * reordering the array without reordering those calls wires clicks to the wrong handler.
   */
  private View[] clickViews;

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    target.rlDoc = Utils.findRequiredViewAsType(source, R.id.rl_doc, "field 'rlDoc'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The same ImageView is both the dlnaStart field and the play/pause click target at index 2 of
    // clickViews.
    target.dlnaStart = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'dlnaStart' and method 'onClick'", ImageView.class);
    target.sbDlna = Utils.findRequiredViewAsType(source, R.id.dlna_progress, "field 'sbDlna'", SeekBar.class);
    target.tvDlnaCurrent = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'tvDlnaCurrent'", TextView.class);
    target.tvDlnaTotal = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'tvDlnaTotal'", TextView.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.tv_doc, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_doc_close, "method 'onClick'"),
        target.dlnaStart,
        Utils.findRequiredView(source, R.id.exit_cast, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_change_device, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_dlna_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_dlna_forward, "method 'onClick'")};
    clickViews[0].setOnClickListener(new VideoDocClickListener(this, target));
    clickViews[1].setOnClickListener(new VideoDocCloseClickListener(this, target));
    clickViews[2].setOnClickListener(new VideoDlnaStartClickListener(this, target));
    clickViews[3].setOnClickListener(new VideoExitCastClickListener(this, target));
    clickViews[4].setOnClickListener(new VideoChangeDeviceClickListener(this, target));
    clickViews[5].setOnClickListener(new VideoDlnaBackClickListener(this, target));
    clickViews[6].setOnClickListener(new VideoDlnaForwardClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the listener objects, and with them the references they hold
    // to the activity and this binding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
