/*
 * Receives the page's answer after WebActivity calls signUpSuccess, and keeps a reference to that
 * activity.
 */
package com.dalnovo.com.ui.activity;

/**
 * The string passed to onCallBack is dropped; this callback has no effect.
 */
class WebSignUpSuccessCallback implements com.github.lzyzsd.jsbridge.CallBackFunction {
    final WebActivity activity;

    WebSignUpSuccessCallback(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onCallBack(String s) {
    }
}
