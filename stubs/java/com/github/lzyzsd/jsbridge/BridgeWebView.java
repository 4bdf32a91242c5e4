// Stand-in for the JS bridge library (not served here): the page calls the JavaScript interface
// NativeBridge (send, response); native calls and answers reach it through WebViewJavascriptBridge.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.*;

import org.json.JSONObject;

import java.util.*;
import java.util.stream.Collectors;

public class BridgeWebView extends WebView {
  private final Map<String, BridgeHandler> handlers = new HashMap<>();
  private final Map<String, CallBackFunction> callbacks = new HashMap<>();
  private BridgeHandler defaultHandler;
  private int lastCallbackId;

  public BridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
    // The library exchanges messages through URL loads caught by its own WebViewClient, not
    // through an added JavaScript interface; this stub sets no WebViewClient.
    addJavascriptInterface(new NativeBridge(), "NativeBridge");
  }

  public void registerHandler(String handlerName, BridgeHandler handler) {
    handlers.put(handlerName, handler);
  }

  public void setDefaultHandler(BridgeHandler handler) {
    defaultHandler = handler;
  }

  public void callHandler(String handlerName, String data, CallBackFunction callBack) {
    String callbackId = "native_" + ++lastCallbackId;
    callbacks.put(callbackId, callBack);
    callPage("_handleMessageFromNative", handlerName, data, callbackId);
  }

  private void callPage(String function, String... args) {
    String quoted = Arrays.stream(args).map(JSONObject::quote).collect(Collectors.joining(","));
    evaluateJavascript("WebViewJavascriptBridge." + function + "(" + quoted + ")", null);
  }

  /** The page's calls come off the main thread and are handled on it. */
  public class NativeBridge {
    @JavascriptInterface
    public void send(String handlerName, String data, String callbackId) {
      // An unregistered handler name falls back to the default handler here. In the library, only
      // a message with no handler name goes to the default handler.
      BridgeHandler handler = handlers.getOrDefault(handlerName, defaultHandler);
      post(() -> handler.handler(data, answer -> callPage("_handleResponse", callbackId, answer)));
    }

    @JavascriptInterface
    public void response(String callbackId, String data) {
      post(() -> callbacks.remove(callbackId).onCallBack(data));
    }
  }
}
