/*
 * Exercises WebActivity through its page bridge. send calls the NativeBridge JavaScript interface
 * as the page would, idles the looper so the posted handler runs, and returns the activity it
 * started. Tests cover course clicks by type with backend logging, sign-up through
 * CourseOrderActivity with its result sent back to the page, messages handled by the default
 * handler, and page alerts shown as confirm dialogs.
 */
package com.dalnovo.com.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.webkit.JsResult;
import android.widget.TextView;

import com.dalnovo.com.*;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class WebActivityTest extends BackendTest {
  /**
   * Field initializers run for each test instance, so every test gets a fresh activity, while the
   * server and its records are shared across the class.
   */
  private final WebActivity activity = Robolectric.buildActivity(WebActivity.class,
      new Intent().putExtra("url", "http://localhost:8080/h5?cid=201").putExtra("cid", "201")).setup().get();
  private final ShadowWebView page = shadowOf(activity.webView);

  /** Sends as the page does; returns the screen it opened. */
  private Intent send(String handlerName, String data) throws Exception {
    ((BridgeWebView.NativeBridge) page.getJavascriptInterface("NativeBridge")).send(handlerName, data, "js_1");
    // Idles once so that the handler call, which NativeBridge.send posts to the main thread, runs
    // before the started activity is read.
    await(() -> true);
    // Gives null when the message started no activity.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void courseClicksOpenAVideoALiveRoomOrAReplayAndAreLogged() throws Exception {
    // The server keeps logs from earlier tests in this class, so it is cleared before counting.
    server.logs.clear();
    assertEquals("http://localhost:8080/h5?cid=201", page.getLastLoadedUrl());
    // Type 2 opens the video screen with the course id as tid.
    assertEquals("1", send("courseClick", "{'type':'2','cid':'1'}").getStringExtra("tid"));
    // Type 1 without a number starts nothing and shows coming_soon.
    assertNull(send("courseClick", "{'type':'1','cid':'7'}"));
    assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    // Type 1 with a number joins a live room; type 3 below joins as a replay, with live false.
    Intent live = send("courseClick", "{'type':'1','cid':'8','number':'88','nickName':'林'}");
    assertTrue(live.getBooleanExtra("live", false));
    assertEquals("88 林", live.getStringExtra("number") + " " + live.getStringExtra("nickName"));
    assertFalse(send("courseClick", "{'type':'3','cid':'9','number':'89'}").getBooleanExtra("live", true));
    assertNull(send("courseClick", ""));
    // Five messages are sent, and four log lines must reach the server.
    await(() -> server.logs.size() == 4);
    assertTrue(server.logs.contains("log name=H5课程 cid=9 type=3"));
  }

  @Test
  public void signUpOrdersAndTellsThePage() throws Exception {
    // The signUp message yields an intent for CourseOrderActivity, which the test then builds
    // itself from that intent.
    Intent order = send("signUp", "{'cid':'202','title':'个税','price':'99'}");
    Activity orderScreen = Robolectric.buildActivity(CourseOrderActivity.class, order).setup().get();
    assertEquals("¥99", ((TextView) orderScreen.findViewById(R.id.tv_price)).getText().toString());
    orderScreen.findViewById(R.id.tv_submit).performClick();
    await(orderScreen::isFinishing);
    assertEquals("[202]", server.signUps.toString());
    assertEquals(Activity.RESULT_OK, shadowOf(orderScreen).getResultCode());
    // Delivers the result to WebActivity, which calls the page with its own cid 201, not the
    // ordered course 202.
    shadowOf(activity).receiveResult(order, Activity.RESULT_OK, null);
    assertTrue(page.getLastEvaluatedJavascript().contains("(\"signUpSuccess\",\"201\""));
    shadowOf(activity).receiveResult(order, Activity.RESULT_CANCELED, null);
    assertTrue(page.getLastEvaluatedJavascript().contains("(\"signUpCancel\",\"201\""));
  }

  @Test
  public void otherMessagesAreShownAndAnswered() throws Exception {
    // A null handler name goes to the default handler, which toasts the data and answers the page
    // through the js_1 callback.
    send(null, "你好");
    assertEquals("你好", ShadowToast.getTextOfLatestToast());
    assertTrue(page.getLastEvaluatedJavascript().endsWith("(\"js_1\",\"Native已收到消息！\")"));
  }

  @Test
  public void aPageAlertWaitsForConfirmOrCancel() throws Exception {
    boolean[] confirmed = {false};
    // Confirming the dialog must confirm the JsResult, which sets confirmed[0].
    page.getWebChromeClient().onJsAlert(activity.webView, "", "报名已截止", new JsResult(r -> confirmed[0] = r.getResult()));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("报名已截止", shadowOf(dialog).getMessage().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    await(() -> confirmed[0]);
    JsResult cancelled = new JsResult(null);
    page.getWebChromeClient().onJsAlert(activity.webView, "", "", cancelled);
    // The negative button must cancel the JsResult.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    await(() -> shadowOf(cancelled).wasCancelled());
  }
}
