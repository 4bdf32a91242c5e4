package com.dalnovo.com.ui.activity;

/**
 * The string passed to a is dropped; this callback has no effect.
 */
class WebJsCallbackNoop2 implements com.github.lzyzsd.jsbridge.g {
    final WebActivity activity;

    WebJsCallbackNoop2(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void a(String s) {
    }
}
