/*
 * Checks how MyObserver routes results. A successful response hands its data to onSuccess; a
 * response error code or a network error reaches onFailure with a message; nothing reaches either
 * once the activity is finishing.
 */
package com.dalnovo.com.http;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.dalnovo.com.BackendTest;
import com.dalnovo.com.http.bean.PlayVideoInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.*;

import io.reactivex.Observable;

public class MyObserverTest extends BackendTest {
  private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
  /**
   * Records what each callback receives, in order of arrival, so that one assertion can check the
   * whole sequence.
   */
  private final List<String> heard = new ArrayList<>();
  private final MyObserver<PlayVideoInfoBean> observer = new MyObserver<PlayVideoInfoBean>(activity) {
    @Override
    public void onSuccess(PlayVideoInfoBean data) {
      heard.add(data.getTitle());
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
      heard.add(errorMsg);
    }
  };

  /**
   * Waits until heard grows past its size before the call, so each request finishes before the
   * next begins and the order of entries is fixed.
   */
  private void request(Observable<BaseResponse<PlayVideoInfoBean>> call) throws Exception {
    int before = heard.size();
    RetrofitClient.request(call, observer);
    await(() -> heard.size() > before);
  }

  @Test
  public void successHandsOnTheDataAndAnErrorCodeOrNetworkErrorFails() throws Exception {
    // Id 2 succeeds with title 增值税1, id 9 fails with the message 视频不存在, and the IOException fails
    // with its own message, offline.
    request(RetrofitClient.api(activity).videoInfo("2"));
    request(RetrofitClient.api(activity).videoInfo("9"));
    request(Observable.error(new IOException("offline")));
    assertEquals("[增值税1, 视频不存在, offline]", heard.toString());
  }

  @Test
  public void aFinishingActivityHearsNothing() throws Exception {
    // The activity finishes first, so both direct callback calls below see a finishing activity.
    activity.finish();
    // Calls onNext and onError directly, without RetrofitClient.
    observer.onNext(new BaseResponse<>());
    observer.onError(new IOException());
    assertEquals(0, heard.size());
  }
}
