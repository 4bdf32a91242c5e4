package com.dalnovo.com.ui.activity;

/**
 * The string passed to a is dropped; this callback has no effect.
 */
class WebJsCallbackNoop1 implements com.github.lzyzsd.jsbridge.g {
    final WebActivity activity;

    WebJsCallbackNoop1(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void a(String s) {
    }
}
