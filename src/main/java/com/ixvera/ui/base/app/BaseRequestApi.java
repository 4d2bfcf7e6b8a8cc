package com.ixvera.ui.base.app;

/**
 * 所有 XxxRequestApi 的父类：接口地址 = 服务器地址 + 路径。
 */
public class BaseRequestApi {

    /**
     * 服务器地址，指向本机的服务（测试时改为进程内服务的端口）
     */
    public static String baseUrl = "http://127.0.0.1:8080";

    public static String getUrl(String path) {
        return baseUrl + path;
    }
}
