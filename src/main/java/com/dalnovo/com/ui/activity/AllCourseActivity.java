/*
 * Lists every course under category headers in a three-column grid and opens a tapped course in
 * WebActivity. The allCourse request flattens the categories into items, the one list the adapter
 * also reads, and then refreshes the grid. Header rows are plain Strings and course rows are
 * Course objects, and every part of the screen tells them apart by instanceof.
 */
package com.dalnovo.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.*;

import com.chad.library.adapter.base.*;
import com.dalnovo.com.R;
import com.dalnovo.com.http.*;
import com.dalnovo.com.http.bean.CourseCategoryBean;
import com.hjq.toast.ToastUtils;

import java.util.*;

public class AllCourseActivity extends FragmentActivity {
    /**
     * This list is shared with the adapter by reference, so adding to it and then notifying is
     * enough to refresh the grid.
     */
    final List<Object> items = new ArrayList<>();
    /** Category names (view type 1, across a row) and courses (view type 0). */
    final BaseQuickAdapter<Object, BaseViewHolder> courseAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_course, items) {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            boolean header = item instanceof String;
            helper.setText(R.id.tv_title, header ? (String) item : ((CourseCategoryBean.Course) item).title);
            // Headers and courses share one layout and differ only in text and color.
            helper.setTextColor(R.id.tv_title, getResources().getColor(header ? R.color.main_by : R.color.txt_4f));
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof String ? 1 : 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new AllCourseSpanSizeLookup(this));
        RecyclerView rvCourse = findViewById(R.id.rv_course);
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on a header fall through and do nothing.
            if (items.get(position) instanceof CourseCategoryBean.Course) {
                CourseCategoryBean.Course course = (CourseCategoryBean.Course) items.get(position);
                // WebActivity gets the course url and cid as extras.
                startActivity(new Intent(this, WebActivity.class).putExtra("url", course.url).putExtra("cid", course.cid));
            }
        });
        RetrofitClient.request(RetrofitClient.api(this).allCourse(), new MyObserver<List<CourseCategoryBean>>(this) {
            @Override
            public void onSuccess(List<CourseCategoryBean> categories) {
                for (CourseCategoryBean category : categories) {
                    // For example, category A with courses c1 and c2, followed by category B with
                    // c3, gives A, c1, c2, B, c3.
                    items.add(category.name);
                    items.addAll(category.courses);
                }
                // A full refresh, since the whole list arrives at once.
                courseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }
}
