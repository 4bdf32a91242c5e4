/*
 * Receives the page's answer after WebActivity calls signUpCancel, and keeps a reference to that
 * activity.
 */
package com.dalnovo.com.ui.activity;

/**
 * The string passed to onCallBack is dropped; this callback has no effect.
 */
class WebSignUpCancelCallback implements com.github.lzyzsd.jsbridge.CallBackFunction {
    final WebActivity activity;

    WebSignUpCancelCallback(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onCallBack(String s) {
    }
}
