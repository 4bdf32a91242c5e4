/*
 * The base of every request callback: RetrofitClient.request subscribes it, and each subclass
 * handles only onSuccess and onFailure.
 */
package com.dalnovo.com.http;

import android.support.v4.app.FragmentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Code 200 hands on the data, another code or a network error fails; none once the activity finishes. */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {
    private final FragmentActivity activity;

    public MyObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable throwable, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // The reply is dropped once the activity is finishing, so callbacks never touch the views
        // of a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        if (response.code == 200) {
            onSuccess(response.data);
        } else {
            // A server-side error is wrapped in an exception so server and network failures reach
            // the same onFailure.
            onFailure(new IllegalStateException(response.msg), response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!activity.isFinishing()) {
            onFailure(e, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
