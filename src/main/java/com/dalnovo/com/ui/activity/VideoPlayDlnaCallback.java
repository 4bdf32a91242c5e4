/*
 * Turns status updates from the DLNA casting layer into changes on the video screen's cast panel.
 * Each update is logged twice, and then its numeric code picks the action. A connection hands off
 * to the activity; play, pause and completion update the status text and the play/pause icon;
 * position updates drive the seek bar and time labels; errors show a retry message. The remaining
 * codes are only logged.
 */
package com.dalnovo.com.ui.activity;

import com.dalnovo.com.R;
import com.dalnovo.com.helper.TimeFormat;
import com.dalnovo.lelink.DlnaUpdateListener;
import com.dalnovo.lelink.bean.DlnaUpdateInfo;
import com.dalnovo.lelink.util.DlnaLogger;

class VideoPlayDlnaCallback implements DlnaUpdateListener {
    final VideoPlayActivity activity;

    VideoPlayDlnaCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onUpdateText(int what, DlnaUpdateInfo info) {
        // info must not be null, because its text is read before any code is checked.
        DlnaLogger.log(VideoPlayActivity.TAG, "onUpdateText : " + info.text + "\n\n");
        DlnaLogger.log(VideoPlayActivity.TAG, "IUIUpdateListener state:" + what + " text:" + info.text);
        switch (what) {
            case 10:
                DlnaLogger.d(VideoPlayActivity.TAG, "connect success:" + info.text);
                this.activity.onDeviceConnected();
                return;
            case 20:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback play");
                // Play clears the pause flag and shows the pause icon, so the button offers the
                // opposite action.
                this.activity.isPause = false;
                this.activity.tvStatus.setText("正在播放");
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 开始播放");
                this.activity.dlnaStart.setImageResource(R.drawable.ic_bottom_pause);
                return;
            case 21:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback pause");
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 暂停播放");
                // Pause sets the flag and switches the icon back to play, but it leaves the status
                // text as it was.
                this.activity.isPause = true;
                this.activity.dlnaStart.setImageResource(R.drawable.ic_bottom_play);
                return;
            case 22:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback completion");
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 播放完成");
                // Completion shows the play icon and its own status text but leaves isPause
                // unchanged.
                this.activity.tvStatus.setText("播放完成");
                this.activity.dlnaStart.setImageResource(R.drawable.ic_bottom_play);
                return;
            case 23:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback stop");
                // Stop only clears the pause flag; the status text and icon stay as they were.
                this.activity.isPause = false;
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 播放结束");
                return;
            case 24:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback seek:" + info.text);
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil seek完成:" + info.text);
                return;
            case 25:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback position update:" + info.text);
                // [0] is the total length, [1] the current position
                long[] positions = (long[]) info.data;
                // info.data must be a long array with at least two elements here, or the cast or
                // the indexing throws.
                long duration = positions[0];
                long currentPosition = positions[1];
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 总长度：" + duration + " 当前进度:" + currentPosition);
                // Both values are narrowed to int for the seek bar: for example, a duration of
                // 3725 and a position of 60 set the bar to max 3725 and progress 60, and both
                // values are formatted by TimeFormat.secToTime.
                this.activity.sbDlna.setMax((int) duration);
                this.activity.sbDlna.setProgress((int) currentPosition);
                this.activity.tvDlnaCurrent.setText(TimeFormat.secToTime((int) currentPosition));
                this.activity.tvDlnaTotal.setText(TimeFormat.secToTime((int) duration));
                return;
            case 26:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback error:" + info.text);
                // An error changes only the status text; the pause flag and the icon keep their
                // last state.
                this.activity.tvStatus.setText("投屏出错，请退出重试");
                return;
            case 27:
                DlnaLogger.d(VideoPlayActivity.TAG, "callback loading");
                this.activity.isPause = false;
                DlnaLogger.log(VideoPlayActivity.TAG, "ToastUtil 开始加载");
                return;
            case 28:
                DlnaLogger.d(VideoPlayActivity.TAG, "input screencode");
                return;
            case 29:
            // Both codes share the same log-only branch.
            case 30:
                DlnaLogger.d(VideoPlayActivity.TAG, "unsupport relevance data");
                return;
            // Unknown codes are ignored apart from the logging above.
            default:
                return;
        }
    }
}
