/*
 * Shows one text as the fragment's whole view. Text may be set before or after the view exists:
 * setDescription always stores it and updates the TextView once it has been created, and
 * onCreateView applies whatever was stored.
 */
package com.dalnovo.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;

import com.dalnovo.com.http.bean.PlayVideoInfoBean;

public class VideoPageFragment extends Fragment {
    private CharSequence text;
    private TextView textView;

    public void setDescription(String description) {
        text = description;
        // textView is null until onCreateView runs, so text set earlier is only stored.
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setVideoInfo(PlayVideoInfoBean info) {
        // For example, title 基础会计1 and teacher 王老师 give 基础会计1, then a line break, then 主讲：王老师.
        setDescription(info.getTitle() + "\n主讲：" + info.getTeacher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setText(text);
        return textView;
    }
}
