// Stand-in for the video player library (not served here): plays through GSYVideoManager, no picture.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.TrafficStats;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.shuyu.gsyvideoplayer.*;
import com.shuyu.gsyvideoplayer.listener.*;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener {
  public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
      CURRENT_STATE_PAUSE = 5, CURRENT_STATE_ERROR = 7, FULLSCREEN_ID = 0x0fff0001;

  protected int mCurrentState, mBufferPoint;
  protected float mSpeed = 1f;
  protected boolean mHadPrepared, mHadPlay, mLooping, mTouchingProgressBar, mIfCurrentIsFullscreen;
  protected String mUrl;
  protected View mStartButton, mThumbImageViewLayout;
  protected ProgressBar mProgressBar, mBottomProgressBar;
  protected TextView mCurrentTimeTextView, mTotalTimeTextView;
  protected VideoAllCallBack mVideoAllCallBack;
  protected LockClickListener mLockClickListener;
  protected GSYVideoProgressListener mGSYVideoProgressListener;
  private GSYBaseVideoPlayer normalPlayer;
  private long rxBytes;

  public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
    super(context);
    mIfCurrentIsFullscreen = fullFlag;
    init(context);
  }

  public GSYBaseVideoPlayer(Context context) {
    super(context);
    init(context);
  }

  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public abstract int getLayoutId();

  protected abstract void setTextAndProgress(int secProgress);

  protected void init(Context context) {
    inflate(context, getLayoutId(), this);
    mStartButton = findViewById(R.id.start);
    mThumbImageViewLayout = findViewById(R.id.thumb);
    mProgressBar = findViewById(R.id.progress);
    mCurrentTimeTextView = findViewById(R.id.current);
    mTotalTimeTextView = findViewById(R.id.total);
    mBottomProgressBar = findViewById(R.id.bottom_progressbar);
    for (int id : new int[]{R.id.start, R.id.back, R.id.fullscreen, R.id.lock_screen}) {
      findViewById(id).setOnClickListener(this);
    }
    createNetWorkState();
    setStateAndUi(CURRENT_STATE_NORMAL);
  }

  /**
   * This returns nothing and ignores cacheWithPlay, while the library returns a boolean and caches
   * the video during playback when cacheWithPlay is true.
   */
  public void setUp(String url, boolean cacheWithPlay, String title) {
    mUrl = url;
    getTitleTextView().setText(title);
  }

  protected void setStateAndUi(int state) {
    mCurrentState = state;
    updateStartImage();
  }

  protected void changeUiToPreparingShow() {
  }

  protected void changeUiToPrepareingClear() {
  }

  protected void changeUiToPlayingShow() {
  }

  protected void changeUiToPlayingBufferingShow() {
  }

  protected void changeUiToPlayingBufferingClear() {
  }

  protected void changeUiToClear() {
  }

  protected void onClickUiToggle() {
  }

  protected void updateStartImage() {
  }

  /**
   * There is no null check here, while the library's version skips a null view.
   */
  protected void setViewShowState(View view, int visibility) {
    view.setVisibility(visibility);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.start && mCurrentState == CURRENT_STATE_PLAYING) {
      onVideoPause();
    } else if (id == R.id.start && mCurrentState == CURRENT_STATE_PAUSE) {
      onVideoResume();
    } else if (id == R.id.start && mCurrentState != CURRENT_STATE_PREPAREING) {
      startPlayLogic();
    } else if (id == R.id.lock_screen && mLockClickListener != null) {
      v.setActivated(!v.isActivated());
      mLockClickListener.onClick(v, v.isActivated());
    } else if (mIfCurrentIsFullscreen && (id == R.id.back || id == R.id.fullscreen)) {
      clearFullscreenLayout();
    }
  }

  public GSYVideoManager getGSYVideoManager() {
    return GSYVideoManager.instance();
  }

  public void startPlayLogic() {
    mHadPrepared = false;
    setStateAndUi(CURRENT_STATE_PREPAREING);
    getGSYVideoManager().prepare(mUrl, this);
  }

  public void onPrepared() {
    mHadPrepared = true;
    if (mCurrentState == CURRENT_STATE_PREPAREING) {
      getGSYVideoManager().start();
      mHadPlay = true;
      setStateAndUi(CURRENT_STATE_PLAYING);
      // This throws when no VideoAllCallBack is set, while the library skips the call then.
      mVideoAllCallBack.onPrepared(mUrl, this);
    }
  }

  /**
   * This is empty here, while the library shows the buffered percent on the progress bar.
   */
  public void onBufferingUpdate(int percent) {
  }

  public void onAutoCompletion() {
    setStateAndUi(CURRENT_STATE_NORMAL);
  }

  public void onCompletion() {
    setStateAndUi(CURRENT_STATE_NORMAL);
  }

  public void onError() {
    setStateAndUi(CURRENT_STATE_ERROR);
  }

  public void onVideoPause() {
    if (mCurrentState == CURRENT_STATE_PLAYING) {
      getGSYVideoManager().pause();
      setStateAndUi(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume() {
    if (mCurrentState == CURRENT_STATE_PAUSE) {
      getGSYVideoManager().start();
      setStateAndUi(CURRENT_STATE_PLAYING);
    }
  }

  /**
   * soundTouch is ignored here, while the library uses it to keep the pitch at the new speed.
   */
  public void setSpeedPlaying(float speed, boolean soundTouch) {
    mSpeed = speed;
    getGSYVideoManager().setSpeed(speed);
  }

  public float getSpeed() {
    return mSpeed;
  }

  public int getCurrentPositionWhenPlaying() {
    return getGSYVideoManager().getCurrentPosition();
  }

  public int getDuration() {
    return getGSYVideoManager().getDuration();
  }

  protected void setSecondaryProgress(int secProgress) {
    mProgressBar.setSecondaryProgress(secProgress);
  }

  /**
   * This only clears the main bar here, while the library also clears the secondary progress and
   * the time texts.
   */
  protected void loopSetProgressAndTime() {
    mProgressBar.setProgress(0);
  }

  /** KB received since the last call. */
  protected String getNetSpeedText() {
    long last = rxBytes;
    rxBytes = TrafficStats.getTotalRxBytes();
    return (rxBytes - last) / 1024 + " KB/s";
  }

  protected void createNetWorkState() {
  }

  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    to.setUp(from.mUrl, true, from.getTitleTextView().getText().toString());
    to.mSpeed = from.mSpeed;
    to.mHadPrepared = from.mHadPrepared;
    to.mHadPlay = from.mHadPlay;
    to.mVideoAllCallBack = from.mVideoAllCallBack;
    to.mLockClickListener = from.mLockClickListener;
    to.setStateAndUi(from.mCurrentState);
  }

  /**
   * actionBar and statusBar are ignored here, while the library hides those bars when they are
   * true.
   */
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    GSYBaseVideoPlayer full;
    try {
      full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    full.setId(FULLSCREEN_ID);
    full.normalPlayer = this;
    ((ViewGroup) CommonUtil.getActivityContext(context).findViewById(android.R.id.content)).addView(full);
    cloneParams(this, full);
    getGSYVideoManager().setListener(full);
    // As in onPrepared, a missing VideoAllCallBack throws here, while the library skips the call.
    mVideoAllCallBack.onEnterFullscreen(mUrl, full);
    return full;
  }

  /** On the fullscreen player: hands playback back to the player it was opened from. */
  public void clearFullscreenLayout() {
    normalPlayer.resolveNormalVideoShow(this, (ViewGroup) getParent(), (GSYVideoPlayer) this);
  }

  protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    vp.removeView(oldF);
    cloneParams(gsyVideoPlayer, this);
    getGSYVideoManager().setListener(this);
    mVideoAllCallBack.onQuitFullscreen(mUrl, this);
  }

  public View getBackButton() {
    return findViewById(R.id.back);
  }

  public View getFullscreenButton() {
    return findViewById(R.id.fullscreen);
  }

  public TextView getTitleTextView() {
    return findViewById(R.id.title);
  }

  public void setVideoAllCallBack(VideoAllCallBack callBack) {
    mVideoAllCallBack = callBack;
  }

  public void setLockClickListener(LockClickListener listener) {
    mLockClickListener = listener;
  }
}
