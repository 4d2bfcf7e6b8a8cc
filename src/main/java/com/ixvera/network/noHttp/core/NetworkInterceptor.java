package com.ixvera.network.noHttp.core;

/**
 * 响应拦截器：每个响应的原始内容在回调之前交给它（主线程）。
 * 通过 CallServer.getRequestInstance().addInterceptor(...) 注册。
 */
public interface NetworkInterceptor {

    void interceptor(String data);
}
