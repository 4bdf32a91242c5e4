/*
 * Holds one lazily built Api and the single subscribe path that every screen uses for requests.
 */
package com.dalnovo.com.http;

import android.content.Context;

import com.dalnovo.com.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Api on the base_url setting; calls run off the main thread and answer on it. */
public final class RetrofitClient {
    private static Api api;

    /**
     * Synchronized so two threads cannot build two clients; the base_url of the first caller's
     * context is kept for the life of the process.
     */
    public static synchronized Api api(Context context) {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public static <T> void request(Observable<BaseResponse<T>> call, MyObserver<T> observer) {
        // Answers arrive on the main thread, which is why MyObserver subclasses can update views
        // directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
