/*
 * Sets up the toast helper once, when the app process starts.
 */
package com.dalnovo.com;

import android.app.Application;

import com.hjq.toast.ToastUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
