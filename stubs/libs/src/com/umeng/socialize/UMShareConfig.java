package com.umeng.socialize;

/**
 * Stand-in for Umeng share's UMShareConfig, written for this project (Umeng share is a sign-in
 * service and is not rebuilt): holds the one option the app sets.
 */
public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
