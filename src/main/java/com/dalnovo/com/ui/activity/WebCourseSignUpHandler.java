/*
 * Handles a sign-up request from the web page. The JSON payload becomes a course object, which is
 * passed together with the page's url and cid to the order screen, started for a result.
 */
package com.dalnovo.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalnovo.com.http.bean.CourseSignUpBean;
import com.google.gson.Gson;

class WebCourseSignUpHandler implements com.github.lzyzsd.jsbridge.BridgeHandler {
    final WebActivity activity;

    WebCourseSignUpHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction jsCallback) {
        Log.i("jsbridge", "html返回数据为:" + data);
        Gson gson = new Gson();
        // An empty payload is ignored, and the bridge callback is never answered.
        if (!TextUtils.isEmpty(data)) {
            CourseSignUpBean courseInfo = gson.fromJson(data, CourseSignUpBean.class);
            Intent courseIntent = new Intent(this.activity, CourseOrderActivity.class);
            courseIntent.putExtra("course", courseInfo);
            courseIntent.putExtra("url", this.activity.url);
            courseIntent.putExtra("cid", this.activity.cid);
            // The order screen's result comes back to the web activity under request code 2.
            this.activity.startActivityForResult(courseIntent, 2);
        }
    }
}
