/*
 * Shows a non-cancelable alert with OK and Cancel buttons. Each button calls the listener with the
 * dialog, and the shown dialog is returned to the caller.
 */
package com.dalnovo.dialog;

import android.app.*;
import android.content.Context;

public class ConfirmDialog {
    public static Dialog show(Context context, String message, ConfirmDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm((Dialog) dialog))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel((Dialog) dialog))
                .show();
    }
}
