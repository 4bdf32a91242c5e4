/*
 * Drives VideoPlayActivity on Robolectric shadows. open registers a 600 s fake media file for the
 * video id, sets the active network type, builds the activity with the tid extra and waits for the
 * title to load. Tests then advance the main looper clock to move playback and casting forward.
 * They cover the info pages, an unknown id, the mobile-data notice, the handout panel, speed,
 * fullscreen with lock, and the TV cast controls with an error.
 */
package com.dalnovo.com.ui.activity;

import static android.net.ConnectivityManager.*;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnovo.com.*;
import com.dalnovo.com.widget.video.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

public class VideoPlayActivityTest extends BackendTest {
  private VideoPlayActivity activity;
  private SampleVideo player;

  @After
  public void release() {
    // GSYVideoManager's instance outlives each test, so all videos are released to stop one test's
    // playback leaking into the next.
    GSYVideoManager.releaseAllVideos();
  }

  private static void network(int type) {
    // Sets a connected active network of the given type.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(null, type, 0, true, true));
  }

  /** The host's part: the ten-minute media the phone and TV play. */
  private void open(String tid, int networkType) throws Exception {
    // 600_000 ms is ten minutes, which appears later as the cast total 10:00; the second argument
    // is zero, so preparation has no delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8080/media/" + tid + ".mp4"),
        new ShadowMediaPlayer.MediaInfo(600_000, 0));
    network(networkType);
    activity = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("tid", tid)).setup().get();
    player = activity.videoPlayer;
    // Id 9 never gets a title, so for that id the wait ends at once.
    await(() -> tid.equals("9") || player.getTitleTextView().length() > 0);
  }

  private static boolean playing() {
    return GSYVideoManager.instance().isPlaying();
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  private static void seconds(double seconds) {
    // Advances the main looper clock; for example, 3.5 becomes 3500 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    // One second lets delayed work posted by the click run.
    seconds(1);
  }

  @Test
  public void aVideoShowsItsPagesAndPlaysOnWifiButAnUnknownOneNothing() throws Exception {
    open("1", TYPE_WIFI);
    await(VideoPlayActivityTest::playing);
    assertEquals("会计等式", text(activity.descriptionPage.getView()));
    await(() -> activity.videoInfoPage.getView() != null);
    assertEquals("基础会计1\n主讲：王老师", text(activity.videoInfoPage.getView()));

    open("9", TYPE_WIFI);
    // Gives the backend reply for the unknown id time to arrive before the looper idles and the
    // empty title and description are checked.
    Thread.sleep(500);
    await(() -> true);
    assertEquals("", text(player.getTitleTextView()) + text(activity.descriptionPage.getView()));
  }

  @Test
  public void onMobileDataTheNoticePausesUntilWatch() throws Exception {
    open("1", TYPE_MOBILE);
    // On mobile data the notice shows and nothing plays until tv_watch is clicked.
    assertEquals(VISIBLE, player.getLlWifiNotify().getVisibility());
    assertFalse(playing());
    click(R.id.tv_watch);
    await(VideoPlayActivityTest::playing);

    open("1", TYPE_WIFI);
    await(VideoPlayActivityTest::playing);
    // Switching to mobile during playback and broadcasting CONNECTIVITY_ACTION must show the
    // notice and pause.
    network(TYPE_MOBILE);
    activity.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
    await(() -> player.getLlWifiNotify().getVisibility() == VISIBLE);
    assertFalse(playing());
  }

  @Test
  public void handoutSpeedFullscreenLockAndBack() throws Exception {
    open("1", TYPE_WIFI);
    await(VideoPlayActivityTest::playing);
    click(R.id.tv_doc);
    // While open, the handout panel takes the view pager's height; closing it sets the height to
    // 0.
    assertEquals(activity.findViewById(R.id.view_pager).getHeight(), activity.rlDoc.getLayoutParams().height);
    assertEquals("http://localhost:8080/doc/1.html", shadowOf((WebView) activity.findViewById(R.id.web_doc)).getLastLoadedUrl());
    click(R.id.iv_doc_close);
    assertEquals(0, activity.rlDoc.getLayoutParams().height);

    click(R.id.switch_size);
    RecyclerView speeds = player.findViewById(R.id.rv_speed);
    // Child 3 of the speed list is 1.5X; the label, the player speed and the picked item's color
    // must all follow.
    speeds.getChildAt(3).performClick();
    assertEquals("1.5X", text(player.findViewById(R.id.switch_size)));
    assertEquals(1.5f, player.getSpeed(), 0);
    int picked = activity.getResources().getColor(R.color.main_by);
    assertEquals(picked, ((TextView) speeds.getChildAt(3)).getCurrentTextColor());

    click(R.id.fullscreen);
    SampleVideo full = activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
    // The fullscreen player copies the speed that was set on the normal player.
    assertEquals(1.5f, full.getSpeed(), 0);
    // While in fullscreen, exactly one receiver is registered on the application.
    assertEquals(1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    full.findViewById(R.id.lock_screen).performClick();
    // Locking disables the orientation utils, and a second click re-enables them.
    assertFalse(activity.orientationUtils.isEnable());
    full.findViewById(R.id.lock_screen).performClick();
    assertTrue(activity.orientationUtils.isEnable());
    // The first back press leaves fullscreen without finishing; only the second finishes the
    // activity.
    activity.onBackPressed();
    assertNull(activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID));
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  private void castToTheTv() {
    // Clicks the cast icon, picks the first device in the list dialog, and then advances 3.5 s so
    // the TV starts playing and reports its position.
    click(R.id.iv_tou);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    seconds(3.5);
  }

  private int castIcon() {
    // Gives the drawable resource id the cast play/pause image was created from.
    return shadowOf(activity.dlnaStart.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void theTvPlaysPausesSeeksStopsAndShowsErrors() throws Exception {
    open("1", TYPE_WIFI);
    await(VideoPlayActivityTest::playing);
    castToTheTv();
    assertEquals("正在播放", text(activity.tvStatus));
    assertEquals(VISIBLE, player.getRlDlan().getVisibility());
    // The phone player stops while the TV plays.
    assertFalse(playing());
    assertEquals(R.drawable.ic_bottom_pause, castIcon());
    // After 3.5 s the TV is at second 3: progress 3, shown as 00:03 of 10:00.
    assertEquals(3, activity.sbDlna.getProgress());
    assertEquals("00:03 10:00", text(activity.tvDlnaCurrent) + " " + text(activity.tvDlnaTotal));
    click(R.id.iv_play_image);
    assertTrue(activity.isPause);
    assertEquals(R.drawable.ic_bottom_play, castIcon());
    click(R.id.iv_play_image);
    assertFalse(activity.isPause);
    click(R.id.iv_dlna_forward);
    // Forward must move the TV position well past where it was, to at least 19.
    assertTrue(activity.sbDlna.getProgress() >= 19);
    click(R.id.exit_cast);
    assertNotEquals(VISIBLE, player.getRlDlan().getVisibility());

    // The data source for id 3 throws when prepared, so the cast fails and the status shows the
    // error text.
    ShadowMediaPlayer.addException(DataSource.toDataSource("http://localhost:8080/media/3.mp4"), new IOException("no TV"));
    open("3", TYPE_WIFI);
    castToTheTv();
    assertEquals("投屏出错，请退出重试", text(activity.tvStatus));
  }
}
