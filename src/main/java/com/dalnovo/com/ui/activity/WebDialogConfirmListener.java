/*
 * Links a custom confirm dialog to a web page's JavaScript dialog: the dialog's confirm and cancel
 * are passed on to the pending JsResult.
 */
package com.dalnovo.com.ui.activity;

import android.app.Dialog;
import android.webkit.JsResult;

import com.dalnovo.dialog.ConfirmDialogListener;

class WebDialogConfirmListener implements ConfirmDialogListener {
    final JsDialogHost owner;
    final JsResult result;

    WebDialogConfirmListener(JsDialogHost jsDialogHost, JsResult jsResult) {
        this.owner = jsDialogHost;
        this.result = jsResult;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The page's script stays blocked until one of these two callbacks answers the result.
        this.result.confirm();
    }

    @Override
    public void onCancel(Dialog dialog) {
        this.result.cancel();
    }
}
