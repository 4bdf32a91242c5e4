/*
 * A video player view built on the GSY standard player that adds a playback-speed picker, a
 * mobile-data warning overlay driven by a network watcher, and a casting panel whose cast button
 * is handed to a listener. init builds the views and then starts the watcher. Network callbacks
 * set mWifiNotifyShow, and resolveWifiNotifyShow posts the matching visibility change, pausing
 * playback when the warning appears. On switching into and out of fullscreen,
 * startWindowFullscreen and resolveNormalVideoShow carry the ignore flag, the watcher, the overlay
 * flags and the speed label between the two player instances, while cloneParams copies the
 * listener and the chosen speed index. Progress updates pass through setTextAndProgress into
 * setProgressAndTime, which prefers the manager's buffered percentage for the secondary bar.
 */
package com.dalnovo.com.widget.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnovo.com.R;
import com.dalnovo.com.helper.netwatch.NetWatchdog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Both the inline and fullscreen instances are of this type, and several methods cast the other
 * player to SampleVideo when they copy state across.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    /**
     * Host callback for casting; onClick calls playTou when the cast icon is tapped.
     */
    private OnDlnaListener onDlnaListener;

    private RecyclerView rvSpeed;

    /**
     * Holds the inline speed list; the speed label shows it, and UI toggles, item picks and window
     * switches hide it.
     */
    protected LinearLayout llSpeed;

    private TextView mSwitchSize;

    private LinearLayout llWifiNotify;

    private RelativeLayout rlDlan;

    private ImageView ivDlnaPlayImage;

    private SeekBar sbDlna;

    private TextView tvDlnaCurrent;

    private TextView tvDlnaTotal;

    /**
     * The inline and fullscreen players end up sharing one watcher, because startWindowFullscreen
     * stops the new player's own watcher and hands it this one.
     */
    private NetWatchdog mNetWatchdog;

    private ImageView ivPlayTou;

    private BaseQuickAdapter<Float, BaseViewHolder> adapter;

    private float speed = 1f;

    PopupWindow mPopWindow;

    /**
     * Index into speeds of the selected rate. It starts at 1, which is 1f in the list that
     * initView builds, and it is used to highlight the chosen row and to rebuild the label after a
     * window switch.
     */
    int currentSpeedPosition = 1;

    /**
     * True while the mobile-data warning should be visible. Network callbacks and the continue
     * button set it, and it only reaches the screen through resolveWifiNotifyShow.
     */
    boolean mWifiNotifyShow = false;

    /**
     * Cast panel flag; it is applied only by resolveDlnaView and is copied between players on
     * window switches.
     */
    boolean mDlnaShow = false;
    /**
     * Rates offered by both pickers, in display order, so a row index maps directly to a rate.
     */
    List<Float> speeds;

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both callbacks return early while ignore is set, meaning the user already chose to keep
     * watching, or before the video is prepared. As a result the warning only interrupts a video
     * that is already prepared.
     */
    private void initNetWatchdog(Context context) {
        mNetWatchdog = new NetWatchdog(context);
        mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                Log.e("wifi", "onWifiTo4G");
                if(ignore||!mHadPrepared)
                    return;
                mWifiNotifyShow = true;
                resolveWifiNotifyShow();
            }

            @Override
            public void on4GToWifi() {
                Log.e("wifi", "on4GToWifi");
                if(ignore||!mHadPrepared)
                    return;
                mWifiNotifyShow = false;
                resolveWifiNotifyShow();
            }

            @Override
            public void onNetDisconnected() {

            }
        });
        // Watching starts as soon as the view is built.
        mNetWatchdog.startWatch();
    }

    private void initView() {
        // With this order, index 0 is 0.75f and index 4 is 2f, so the default currentSpeedPosition
        // of 1 selects normal speed.
        speeds = new ArrayList<>();
        speeds.add(0.75f);
        speeds.add(1f);
        speeds.add(1.25f);
        speeds.add(1.5f);
        speeds.add(2f);
        mSwitchSize = findViewById(R.id.switch_size);
        llSpeed = findViewById(R.id.ll_speed);
        llWifiNotify = findViewById(R.id.ll_wify_notify);
        rlDlan = findViewById(R.id.rl_dlan);
        ivDlnaPlayImage = findViewById(R.id.iv_play_image);
        sbDlna = findViewById(R.id.dlna_progress);
        tvDlnaCurrent = findViewById(R.id.current_time);
        tvDlnaTotal = findViewById(R.id.total_time);
        rvSpeed = findViewById(R.id.rv_speed);
        findViewById(R.id.exit_cast).setOnClickListener(this);
        ivPlayTou = findViewById(R.id.iv_tou);
        ivPlayTou.setOnClickListener(this);
        // The continue button hides the warning and then resumes an already prepared video through
        // the manager, or runs the full start logic if the video was never prepared.
        findViewById(R.id.tv_watch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWifiNotifyShow = false;
                resolveWifiNotifyShow();
                setStateAndUi(CURRENT_STATE_PLAYING);
                //显示播放控件
                ignore = true;
                if (mHadPrepared) {
                    //开始播放
                    getGSYVideoManager().start();
                } else {
                    startPlayLogic();
                }
            }
        });

        // Each tap builds a fresh adapter, so the highlighted row reflects the current
        // currentSpeedPosition. The other controls are then cleared so the list stands alone.
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initAdapter();
                llSpeed.setVisibility(VISIBLE);
                changeUiToClear();
            }
        });
    }

    /**
     * 显示与隐藏 流量提示
     */
    final void resolveWifiNotifyShow() {
        // Posting queues the visibility change on the view's message queue, whatever thread calls
        // this method.
        post(new Runnable() {
            @Override
            public void run() {
                if (mWifiNotifyShow) {
                    Log.e("setvisi", "VISIBLE");
                    try {
                        // Only the showing path requires a prepared video, and it pauses playback
                        // before revealing the overlay. Any exception is printed, which can leave
                        // the overlay hidden.
                        if (!mHadPrepared)
                            return;
                        getGSYVideoManager().pause();
                        changeUiToClear();
                        getLlWifiNotify().setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("setvisi", "GONE");
                    getLlWifiNotify().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This works the same way as resolveWifiNotifyShow, posting the cast panel's visibility from
     * mDlnaShow, but it does not change playback.
     */
    private void resolveDlnaView() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mDlnaShow) {
                    getRlDlan().setVisibility(VISIBLE);
                } else {
                    getRlDlan().setVisibility(GONE);
                }
            }
        });
    }

    final void setPlaySpeed(final float speed) {
        // The label shows the rate with an X suffix; for example, 1.25f produces "1.25X".
        mSwitchSize.setText(speed + "X");
        //保留音调
        setSpeedPlaying(speed, true);
    }

    /**
     * 速度切换选择
     */
    private void showSwitchSpeedDialog() {
        // This is the popup form of the picker. It does nothing until playback has started, and it
        // toggles the controls before opening.
        if (!mHadPlay)
            return;
        onClickUiToggle();
        View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_speed, null);
        RecyclerView recyclerView = popupWindowView.findViewById(R.id.rv_speed);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The convert callback colors a row with the highlight colour only when its position
        // equals currentSpeedPosition, and every other row gets the plain colour.
        adapter = new BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_speed, speeds) {
            @Override
            protected void convert(BaseViewHolder helper, Float item) {
                helper.setTextColor(R.id.tv_speed, helper.getPosition() == currentSpeedPosition ? getResources().getColor(R.color.main_by) : getResources().getColor(R.color.txt_4f));
                helper.setText(R.id.tv_speed, item + "x");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // The loop recolors each row in place instead of rebinding, then applies the
                // picked rate; for example, i = 3 sets 1.5X. The popup closes after the pick.
                currentSpeedPosition = i;
                for (int index = 0; index < quickAdapter.getItemCount(); index++) {
                    TextView tvSpeed = (TextView) quickAdapter.getViewByPosition(index, R.id.tv_speed);
                    tvSpeed.setTextColor(index == i ? getResources().getColor(R.color.main_by) : getResources().getColor(R.color.txt_4f));
                }
                setPlaySpeed(speeds.get(i));
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The final true makes the popup focusable, so it takes touches until it is dismissed.
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is as tall as the thumbnail layout, so the list covers the video area's
        // height.
        mPopWindow.setHeight(mThumbImageViewLayout.getHeight());
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // It is anchored top-right, pushed down by 44dp plus the status bar height, which places
        // it just below the top bar.
        mPopWindow.showAtLocation(mThumbImageViewLayout, Gravity.TOP | Gravity.RIGHT, 0, DensityUtil.dp2px(44) + ImmersionBar.getStatusBarHeight(CommonUtil.getActivityContext(getContext())));
        //监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * These overrides call the base method and then force the start button visible, so the
     * play/pause button stays on screen in the clear, buffering and preparing states.
     * changeUiToPlayingShow only defers to the base.
     */
    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();

        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * Both players are cast to SampleVideo, so both must be of this type. Only the listener and
     * the speed index are copied here; the overlay flags, the watcher and ignore are moved in the
     * window-switch methods.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleVideo sf = (SampleVideo) from;
        SampleVideo st = (SampleVideo) to;
        st.onDlnaListener = sf.onDlnaListener;
        st.currentSpeedPosition=sf.currentSpeedPosition;
    }

    /**
     * Overridden with an empty body; this class follows network changes through NetWatchdog
     * instead.
     */
    @Override
    protected void createNetWorkState() {
    }

    /**
     * This layout must contain every id that initView looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    public LinearLayout getLlWifiNotify() {
        return llWifiNotify;
    }

    public RelativeLayout getRlDlan() {
        return rlDlan;
    }

    @Override
    protected void init(Context context) {
        // initView runs after super.init, and the watcher starts last, once the overlay views its
        // callbacks toggle have been looked up.
        super.init(context);
        initView();
        initNetWatchdog(context);
    }

    /**
     * This is the inline form of the picker, bound to rvSpeed from the layout rather than to a
     * popup.
     */
    public void initAdapter() {
        rvSpeed.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_speed, speeds) {
            @Override
            protected void convert(BaseViewHolder helper, Float item) {
                helper.setTextColor(R.id.tv_speed, helper.getPosition() == currentSpeedPosition ? getResources().getColor(R.color.main_by) : getResources().getColor(R.color.txt_4f));
                helper.setText(R.id.tv_speed, item + "x");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                currentSpeedPosition = i;
                for (int index = 0; index < quickAdapter.getItemCount(); index++) {
                    TextView tvSpeed = (TextView) quickAdapter.getViewByPosition(index, R.id.tv_speed);
                    tvSpeed.setTextColor(index == i ? getResources().getColor(R.color.main_by) : getResources().getColor(R.color.txt_4f));
                }
                setPlaySpeed(speeds.get(i));

                // Instead of dismissing a popup, the inline list simply hides after a pick.
                llSpeed.setVisibility(GONE);
            }
        });
        adapter.bindToRecyclerView(rvSpeed);
        rvSpeed.setAdapter(adapter);
    }

    public boolean ismDlnaShow() {
        return mDlnaShow;
    }

    public boolean ismWifiNotifyShow() {
        return mWifiNotifyShow;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();

    }

    /**
     * Updates are posted to the UI thread and ignored in the normal and preparing states.
     */
    @Override
    public void onBufferingUpdate(final int percent) {
        Log.e("gsyvideo", percent + "");
        post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING) {
                    // A zero percent is not written to the bars, so a zero report does not wipe
                    // the shown buffer.
                    if (percent != 0) {
                        setTextAndProgress(percent);
                        mBufferPoint = percent;
                        Debuger.printfLog("Net speed: " + getNetSpeedText() + " percent " + percent);
                    }

                    if (mProgressBar == null) {
                        return;
                    }

                    //循环清除进度
                    if (mLooping && mHadPlay && percent == 0 && mProgressBar.getProgress() >= (mProgressBar.getMax() - 1)) {
                        // This reset only happens on a looping video that has played, at percent
                        // 0, with the bar at or within one step of the end; for example, max 100
                        // with progress 99 counts as the end.
                        loopSetProgressAndTime();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, and then a tap on the cast icon is forwarded to the
        // listener.
        super.onClick(v);
        if (v.getId() == R.id.iv_tou) {
            onDlnaListener.playTou();
            return;
        }

    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // Toggling the controls also hides the inline speed list.
        llSpeed.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // forceChange is true, so the bars are set even at position 0, which resets any progress
        // left from before.
        setTextAndProgress(0, true);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        Log.e("gsyvideo", "onVideoPause");
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        Log.e("gsyvideo", "onVideoResume");
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Here gsyVideoPlayer is the fullscreen player being left. Its ignore flag, overlay flags
        // and watcher are copied back, and then both overlays are re-applied on this view.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        llSpeed.setVisibility(GONE);
        if (gsyVideoPlayer != null) {

            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            ignore = sampleVideo.ignore;
            sampleVideo.getTitleTextView().setVisibility(View.INVISIBLE);
            setmWifiNotifyShow(sampleVideo.ismWifiNotifyShow());
            setmDlnaShow(sampleVideo.ismDlnaShow());
            mNetWatchdog = sampleVideo.mNetWatchdog;
            resolveWifiNotifyShow();
            resolveDlnaView();

            // The label is rebuilt from currentSpeedPosition only when the other player's label no
            // longer reads the fixed text checked here, that is, only after a speed has been
            // picked.
            if (!sampleVideo.mSwitchSize.getText().toString().equals("倍速")) {
                mSwitchSize.setText(speeds.get(currentSpeedPosition) + "X");
            }
        }
    }

    public void setOnDlnaListener(OnDlnaListener onDlnaListener) {
        this.onDlnaListener = onDlnaListener;
    }

    /**
     * This is set when the user confirms watching on mobile data. It stops the network callbacks
     * from showing the warning and is carried across window switches.
     */
    boolean ignore = false;

    /**
     * The progress listener fires only while playing. The main bar does not move while the user
     * drags it, and a progress of 0 is applied only when forced, so a zero reading does not snap
     * the bar back.
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {

        if (mGSYVideoProgressListener != null && mCurrentState == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (mProgressBar != null && mTotalTimeTextView != null && mCurrentTimeTextView != null) {
            if (!mTouchingProgressBar) {
                if (progress != 0 || forceChange)
                    mProgressBar.setProgress(progress);
            }
            // The manager's buffered percentage, when positive, replaces the passed value.
            // Anything above 94 is rounded up to 100; for example, 95 fills the secondary bar.
            if (getGSYVideoManager().getBufferedPercentage() > 0) {
                secProgress = getGSYVideoManager().getBufferedPercentage();
            }
            if (secProgress > 94)
                secProgress = 100;
            setSecondaryProgress(secProgress);
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
            // The current time text changes only for a positive time, so a zero position leaves
            // the previous text in place.
            if (currentTime > 0)
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
            if (mBottomProgressBar != null) {
                if (progress != 0 || forceChange)
                    mBottomProgressBar.setProgress(progress);
                setSecondaryProgress(secProgress);
            }
        }
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        this.setTextAndProgress(secProgress, false);
    }

    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // Integer percentage of position over duration, with a zero duration divided by 1 instead.
        // For example, position 30000 and duration 120000 give 25.
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        setProgressAndTime(progress, secProgress, position, duration, forceChange);
    }

    public void setmDlnaShow(boolean mDlnaShow) {
        this.mDlnaShow = mDlnaShow;
    }

    public void setmWifiNotifyShow(boolean mWifiNotifyShow) {
        this.mWifiNotifyShow = mWifiNotifyShow;
    }

    /**
     * Unlike resolveWifiNotifyShow, this shows the warning at once, without posting or pausing.
     */
    public void showWifiNotify() {
        llWifiNotify.setVisibility(VISIBLE);
        changeUiToClear();
    }

    /**
     * Playback starts only on Wi-Fi. Otherwise the warning is shown, and the continue button later
     * starts playback.
     */
    public void startPlay() {
        if (!CommonUtil.isWifiConnected(getContext())) {
            showWifiNotify();
            return;
        }
        super.startPlayLogic();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The returned player is the new fullscreen instance. It takes this view's ignore flag,
        // watcher and overlay flags, but only its cast panel is re-applied here.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        if (gsyBaseVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyBaseVideoPlayer;
            sampleVideo.getTitleTextView().setVisibility(VISIBLE);
            sampleVideo.ignore = ignore;
            // The fullscreen player's own watcher is stopped before being replaced, so it does not
            // keep running alongside the shared one.
            sampleVideo.mNetWatchdog.stopWatch();
            sampleVideo.mNetWatchdog = mNetWatchdog;
            sampleVideo.setmWifiNotifyShow(ismWifiNotifyShow());
            sampleVideo.setmDlnaShow(ismDlnaShow());
            sampleVideo.resolveDlnaView();
            llSpeed.setVisibility(GONE);

            // The same label rule as in resolveNormalVideoShow applies, in the other direction.
            if (!mSwitchSize.getText().toString().equals("倍速")) {
                sampleVideo.mSwitchSize.setText(speeds.get(currentSpeedPosition) + "X");
            }
        }

        return gsyBaseVideoPlayer;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // The pause icon appears only in the playing state; every other state, including
            // error, shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }

    /**
     * 投屏监听器
     */
    public interface OnDlnaListener {
        /**
         * Called when the cast icon is tapped.
         */
        void playTou();
        void seek(int progress);
    }
}
