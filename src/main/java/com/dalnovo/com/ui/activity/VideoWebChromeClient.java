/*
 * Chrome client for a web view on the video screen. It ignores load progress and passes received
 * titles to the default handling, adding no behaviour of its own.
 */
package com.dalnovo.com.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class VideoWebChromeClient extends WebChromeClient {
    final VideoPlayActivity activity;

    public VideoWebChromeClient(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
