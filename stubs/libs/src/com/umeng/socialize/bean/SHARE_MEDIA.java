package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA, written for this project (Umeng share is a sign-in
 * service and is not rebuilt): the platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
