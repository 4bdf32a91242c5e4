/*
 * The envelope of every Api reply; MyObserver passes data on only for code 200.
 */
package com.dalnovo.com.http;

public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
