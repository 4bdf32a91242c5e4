/*
 * Receives messages that a web page sends over the JS bridge and forwards each non-empty one to an
 * optional receiver. It then replies to the page with a fixed acknowledgement.
 */
package com.dalnovo.com.ui.activity;

import android.text.TextUtils;
import android.util.Log;

public class JsBridgeMessageHandler implements com.github.lzyzsd.jsbridge.BridgeHandler {
    private MessageReceiver receiver;

    public JsBridgeMessageHandler(MessageReceiver messageReceiver) {
        this.receiver = messageReceiver;
    }

    @Override
    public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction jsCallback) {
        Log.e("applog", "接收数据为：" + data);
        // Empty payloads and a missing receiver are dropped silently, but the page still gets the
        // acknowledgement below in every case.
        if (!(TextUtils.isEmpty(data) || this.receiver == null)) {
            this.receiver.onMessageReceived(data);
        }
        jsCallback.onCallBack("Native已收到消息！");
    }
}
