package com.ixvera.network.noHttp.core;

/**
 * 请求回调。T 取自实现类的泛型参数，响应体按它解析。
 * onSuccess 收到每个解析成功的响应体（业务码由调用方判断）；
 * onFail 是网络或解析失败。两者都在主线程回调。
 */
public interface ICallback<T> {

    void onSuccess(T data);

    void onFail(int code, String msg);
}
