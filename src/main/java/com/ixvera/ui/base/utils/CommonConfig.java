/*
 * Rebuilds the shared request headers from the stored account: a token header when a token is
 * stored, no headers otherwise.
 */
package com.ixvera.ui.base.utils;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.ui.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求配置
 */
public class CommonConfig {

    /**
     * 按当前登录的账号设置请求头：token 为账号的 token，未登录时不带 token。
     * 登录和退出登录后调用。
     */
    public static void setHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = AccountManger.getInstance().getToken();
        // getToken returns "" rather than null when no account or token is stored, so this check
        // covers the logged-out case.
        if (!token.isEmpty()) {
            headers.put("token", token);
        }
        CallServer.getRequestInstance().setHeaders(headers);
    }
}
