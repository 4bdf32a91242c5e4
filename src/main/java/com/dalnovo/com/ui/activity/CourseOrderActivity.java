/*
 * Shows the course passed in the course extra with its price and signs up for it by cid when
 * submit is tapped. The screen closes with RESULT_OK only after the server accepts.
 */
package com.dalnovo.com.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalnovo.com.R;
import com.dalnovo.com.http.*;
import com.dalnovo.com.http.bean.CourseSignUpBean;
import com.hjq.toast.ToastUtils;

public class CourseOrderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order);
        // The caller must supply a CourseSignUpBean under the course extra before this screen
        // starts.
        CourseSignUpBean course = (CourseSignUpBean) getIntent().getSerializableExtra("course");
        this.<TextView>findViewById(R.id.tv_title).setText(course.getTitle());
        // The price is shown as sent, after a yuan sign; for example, 199 shows ¥199.
        this.<TextView>findViewById(R.id.tv_price).setText("¥" + course.getPrice());
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                RetrofitClient.request(RetrofitClient.api(this).signUp(course.getCid()), new MyObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // On failure the screen stays open, so the user can tap submit again.
                        ToastUtils.show(errorMsg);
                    }
                }));
    }
}
