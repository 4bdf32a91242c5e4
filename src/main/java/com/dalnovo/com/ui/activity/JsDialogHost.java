/*
 * Routes alerts from the page in a WebActivity web view into a ConfirmDialog.
 */
package com.dalnovo.com.ui.activity;

import android.webkit.*;

import com.dalnovo.dialog.ConfirmDialog;

class JsDialogHost extends WebChromeClient {
    final WebActivity activity;

    JsDialogHost(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ConfirmDialog.show(activity, message, new WebDialogConfirmListener(this, result));
        // Returning true claims the alert, so the JsResult handed to the listener must be
        // confirmed or cancelled before the page continues.
        return true;
    }
}
