/*
 * Declares the server endpoints as Retrofit calls relative to the base_url setting; each answers
 * an Observable of BaseResponse, to be run through RetrofitClient.request with a MyObserver.
 */
package com.dalnovo.com.http;

import com.dalnovo.com.http.bean.*;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.*;

public interface Api {
    @GET("video/info")
    Observable<BaseResponse<PlayVideoInfoBean>> videoInfo(@Query("tid") String tid);

    @GET("course/all")
    Observable<BaseResponse<List<CourseCategoryBean>>> allCourse();

    /**
     * FormUrlEncoded sends each Field as a form body entry, and Retrofit rejects Field parameters
     * without it.
     */
    @FormUrlEncoded
    @POST("log")
    Observable<BaseResponse<Object>> log(@Field("name") String name, @Field("cid") String cid, @Field("type") String type);

    @GET("user/info")
    Observable<BaseResponse<UserBean>> userInfo();

    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseResponse<UserBean>> updateUser(@Field("field") String field, @Field("value") String value);

    @FormUrlEncoded
    @POST("course/signUp")
    Observable<BaseResponse<Object>> signUp(@Field("cid") String cid);
}
