package com.dalnovo.com.ui.activity;

/**
 * The string passed to onCallBack is dropped; this callback has no effect.
 */
class WebJsCallbackNoop1 implements com.github.lzyzsd.jsbridge.CallBackFunction {
    final WebActivity activity;

    WebJsCallbackNoop1(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onCallBack(String s) {
    }
}
