/*
 * Hosts a web page in a BridgeWebView and links it to native screens. onCreate reads the url and
 * cid extras, installs a chrome client for the page's JavaScript dialogs, registers the
 * courseClick and signUp handlers plus a default handler for all other messages, and then loads
 * the url. Messages routed here are shown as toasts. Results for request code 2 are passed back to
 * the page as signUpSuccess or signUpCancel, each with cid.
 */
package com.dalnovo.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalnovo.com.R;
import com.dalnovo.com.http.*;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hjq.toast.ToastUtils;

public class WebActivity extends FragmentActivity implements MessageReceiver {
    String url;
    /**
     * Kept so that onActivityResult can hand it back to the page; it stays null if the intent has
     * no cid extra.
     */
    String cid;
    BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        url = getIntent().getStringExtra("url");
        cid = getIntent().getStringExtra("cid");
        webView = findViewById(R.id.web_view);
        // All handlers are registered before loadUrl, so calls the page makes as soon as it loads
        // find them.
        webView.setWebChromeClient(new JsDialogHost(this));
        webView.registerHandler("courseClick", new WebCourseClickHandler(this));
        webView.registerHandler("signUp", new WebCourseSignUpHandler(this));
        webView.setDefaultHandler(new JsBridgeMessageHandler(this));
        webView.loadUrl(url);
    }

    @Override
    public void onMessageReceived(String message) {
        ToastUtils.show(message);
    }

    /** Tells the backend which course the page opened. */
    void sendLog(String name, String cid, String type) {
        // Both callbacks are empty, so a failed log request is dropped without notice.
        RetrofitClient.request(RetrofitClient.api(this).log(name, cid, type), new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                webView.callHandler("signUpSuccess", cid, new WebSignUpSuccessCallback(this));
            } else {
                // Any result other than RESULT_OK, including RESULT_CANCELED, is reported to the
                // page as signUpCancel.
                webView.callHandler("signUpCancel", cid, new WebSignUpCancelCallback(this));
            }
        }
    }
}
