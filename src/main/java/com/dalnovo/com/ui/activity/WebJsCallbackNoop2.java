package com.dalnovo.com.ui.activity;

/**
 * The string passed to onCallBack is dropped; this callback has no effect.
 */
class WebJsCallbackNoop2 implements com.github.lzyzsd.jsbridge.CallBackFunction {
    final WebActivity activity;

    WebJsCallbackNoop2(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onCallBack(String s) {
    }
}
