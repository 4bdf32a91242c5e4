/*
 * Plays one course video chosen by the tid extra, shows two text pages beneath it, slides a
 * handout web view over those pages, and can cast the video to a TV. The video info reply sets up
 * the player through initPlayer, which stores the url that casting later sends. Clicks from the
 * bound listeners all land in onClick, which branches on the view id. Casting goes through
 * castPlayer, and the seek bar and the step buttons all end in seek.
 */
package com.dalnovo.com.ui.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.dalnovo.com.R;
import com.dalnovo.com.http.RetrofitClient;
import com.dalnovo.com.http.bean.PlayVideoInfoBean;
import com.dalnovo.com.ui.fragment.VideoPageFragment;
import com.dalnovo.com.widget.video.SampleVideo;
import com.dalnovo.lelink.LelinkHelper;
import com.hjq.toast.ToastUtils;
import com.lelink.sdk.LelinkPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.*;

import butterknife.ButterKnife;

public class VideoPlayActivity extends FragmentActivity implements SampleVideo.OnDlnaListener, SeekBar.OnSeekBarChangeListener {
    static final String TAG = "VideoPlayActivity";

    /**
     * These fields are not looked up in onCreate, so they rely on ButterKnife.bind having filled
     * them.
     */
    RelativeLayout rlDoc;
    TextView tvStatus, tvDlnaCurrent, tvDlnaTotal;
    ImageView dlnaStart;
    SeekBar sbDlna;
    SampleVideo videoPlayer;
    OrientationUtils orientationUtils;
    /**
     * isPause decides whether iv_play_image resumes or pauses the cast, and isPlay decides whether
     * onDestroy releases all videos.
     */
    boolean isPlay, isPause;
    /**
     * The handout url loaded into webDoc; when it is empty or null, opening the handout only shows
     * a toast.
     */
    String resource;
    final VideoPageFragment descriptionPage = new VideoPageFragment();
    final VideoPageFragment videoInfoPage = new VideoPageFragment();
    final List<Fragment> fragments = Arrays.asList(descriptionPage, videoInfoPage);
    final List<String> titles = Arrays.asList("简介", "详情");

    /**
     * Set in initPlayer so that onDeviceConnected can send the same video to the TV.
     */
    private String url;
    private WebView webDoc;
    private LelinkPlayer castPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // This must come before the sbDlna line below, which uses a bound field.
        ButterKnife.bind(this);
        videoPlayer = findViewById(R.id.video_player);
        webDoc = findViewById(R.id.web_doc);
        webDoc.setWebChromeClient(new VideoWebChromeClient(this));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new VideoPlayPagerAdapter(this, getSupportFragmentManager()));
        // The Lelink helper is given a VideoPlayDlnaCallback built on this activity.
        castPlayer = new LelinkPlayer(new LelinkHelper(new VideoPlayDlnaCallback(this)));
        sbDlna.setOnSeekBarChangeListener(this);
        // The tid extra names the video, and VideoInfoObserver handles the reply on the main
        // thread.
        RetrofitClient.request(RetrofitClient.api(this).videoInfo(getIntent().getStringExtra("tid")), new VideoInfoObserver(this, this));
    }

    /**
     * Until this runs, orientationUtils stays null, which is why onBackPressed and onDestroy check
     * it.
     */
    void initPlayer(PlayVideoInfoBean info) {
        url = info.getUrl();
        videoPlayer.setUp(url, true, info.getTitle());
        orientationUtils = new OrientationUtils(this);
        videoPlayer.getBackButton().setOnClickListener(new VideoBackClickListener(this));
        videoPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));
        videoPlayer.setLockClickListener(new VideoLockListener(this));
        videoPlayer.setVideoAllCallBack(new VideoPlayCallback(this));
        videoPlayer.setOnDlnaListener(this);
        videoPlayer.startPlay();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_doc) {
            slideDoc(true);
        } else if (id == R.id.iv_doc_close) {
            slideDoc(false);
        } else if (id == R.id.iv_play_image) {
            if (isPause) {
                castPlayer.resume();
            } else {
                castPlayer.pause();
            }
        } else if (id == R.id.exit_cast) {
            castPlayer.stop();
            // Clears the player's cast flag and hides its cast panel, undoing what
            // onDeviceConnected set.
            videoPlayer.setmDlnaShow(false);
            videoPlayer.getRlDlan().setVisibility(View.GONE);
        } else if (id == R.id.tv_change_device) {
            playTou();
        } else if (id == R.id.iv_dlna_back) {
            // Steps back 15 progress units, so 100 sends 85; the forward button adds 15 the same
            // way.
            seek(sbDlna.getProgress() - 15);
        } else if (id == R.id.iv_dlna_forward) {
            seek(sbDlna.getProgress() + 15);
        }
    }

    /** Opens the handout over the pages, or closes it, by animating its height. */
    private void slideDoc(boolean open) {
        if (open && TextUtils.isEmpty(resource)) {
            ToastUtils.show(R.string.no_doc);
            return;
        }
        if (open) {
            webDoc.loadUrl(resource);
        }
        // Animates from the panel's current height to the pager's height or to zero; for example,
        // 0 to 800 when opening over an 800-pixel pager.
        ValueAnimator animator = ValueAnimator.ofInt(rlDoc.getHeight(), open ? findViewById(R.id.view_pager).getHeight() : 0);
        animator.addUpdateListener(new VideoDocHeightUpdateListener(this));
        animator.addListener(new DocAnimationListener(this));
        animator.start();
    }

    @Override
    public void playTou() {
        // Device names are used as browse returns them, and the chosen index maps back into the
        // same array.
        String[] devices = castPlayer.browse().toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_device)
                .setItems(devices, (dialog, which) -> castPlayer.connect(devices[which]))
                .show();
    }

    @Override
    public void seek(int progress) {
        castPlayer.seekTo(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** The TV seeks once the cast bar is let go. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seek(seekBar.getProgress());
    }

    /** The phone pauses, the cast panel shows and the TV plays the same video. */
    void onDeviceConnected() {
        // The phone is paused first so the phone and the TV do not play together.
        videoPlayer.onVideoPause();
        videoPlayer.setmDlnaShow(true);
        videoPlayer.getRlDlan().setVisibility(View.VISIBLE);
        castPlayer.play(url);
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Returns the screen to portrait before the fullscreen check below.
            orientationUtils.backToProtVideo();
        }
        // If the player leaves fullscreen, this back press is used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps phone playback in step with the activity lifecycle, paired with the resume in
        // onResume.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released only when playback was flagged with isPlay.
        if (isPlay) {
            GSYVideoManager.releaseAllVideos();
        }
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
        // Stops any cast so the TV does not keep playing after this screen is gone.
        castPlayer.stop();
    }
}
