/*
 * Callback for text forwarded by the bridge message handler, which passes on only non-empty
 * messages.
 */
package com.dalnovo.com.ui.activity;

public interface MessageReceiver {
    void onMessageReceived(String message);
}
