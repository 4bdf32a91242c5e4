/*
 * Tells a grid layout how many spans each item of the course list takes: items whose adapter view
 * type is 0 take one span, and every other type takes three.
 */
package com.dalnovo.com.ui.activity;

class AllCourseSpanSizeLookup extends android.support.v7.widget.GridLayoutManager.SpanSizeLookup {
    final AllCourseActivity activity;

    AllCourseSpanSizeLookup(AllCourseActivity allCourseActivity) {
        this.activity = allCourseActivity;
    }

    @Override
    public int getSpanSize(int position) {
        if (this.activity.courseAdapter.getItemViewType(position) == 0) {
            return 1;
        }
        return 3;
    }
}
