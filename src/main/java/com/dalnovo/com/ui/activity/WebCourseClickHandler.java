/*
 * Handles course taps that the web page sends over the JS bridge. The JSON payload is parsed into
 * a course, and its type decides whether to open the native video player, show a coming-soon
 * toast, or join a live session through the Gensee helper. Each parsed tap is then reported
 * through the activity's log call.
 */
package com.dalnovo.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalnovo.com.R;
import com.dalnovo.com.helper.GenseeLiveManager;
import com.dalnovo.com.http.bean.CourseClickBean;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

class WebCourseClickHandler implements com.github.lzyzsd.jsbridge.BridgeHandler {
    final WebActivity activity;

    WebCourseClickHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction jsCallback) {
        Log.i("applog", "html返回数据为:" + data);
        Gson gson = new Gson();
        // An empty payload does nothing, and the page's callback is not answered on any path.
        if (!TextUtils.isEmpty(data)) {
            CourseClickBean courseInfo = gson.fromJson(data, CourseClickBean.class);
            // Type "2" opens the video screen with the course id passed as "tid". Other types need
            // a session number: for example, type "1" with an empty number only shows the toast.
            if ("2".equals(courseInfo.getType())) {
                Intent videoIntent = new Intent(this.activity, VideoPlayActivity.class);
                videoIntent.putExtra("tid", courseInfo.getCid());
                this.activity.startActivity(videoIntent);
            } else if (TextUtils.isEmpty(courseInfo.getNumber())) {
                ToastUtils.show(R.string.coming_soon);
            } else {
                GenseeLiveManager.goToVideo(this.activity, courseInfo.getType(), courseInfo.getNumber(), courseInfo.getDomain(), courseInfo.getNickName(), courseInfo.getJoinPwd());
            }
            // Runs for every parsed tap, including the coming-soon case.
            this.activity.sendLog("H5课程", courseInfo.getCid(), courseInfo.getType());
        }
    }
}
