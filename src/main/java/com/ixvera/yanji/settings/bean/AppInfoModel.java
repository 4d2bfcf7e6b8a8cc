/*
 * AboutUsActivity reads name and content from this model; ContactUsActivity reads mobile, email
 * and content.
 */
package com.ixvera.yanji.settings.bean;

/**
 * 客服电话、关于我们、联系我们
 */
public class AppInfoModel {
    public String mobile;
    public String email;
    public String name;
    public String content;
}
