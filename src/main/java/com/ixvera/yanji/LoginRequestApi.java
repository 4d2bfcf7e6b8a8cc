package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 描述：登录
 *
 */
public class LoginRequestApi extends BaseRequestApi {
    /**
     * 密码登录
     */
    public static final String URL_LOGIN = "/api/v1/5c78dbfd977cf";
    /**
     * 验证码登录
     */
    public static final String URL_LOGIN_CODE = "/api/v1/5c78dca45ebc1";
    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";
    /**
     * 注册
     */
    public static final String URL_REGISTER = "/api/v1/5cad9f63e4f94";
    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";
    /**
     * 充值协议
     */
    public static final String URL_RECHARGE_PROTOCOL = "/api/v1/5d63befcb25d9";
    /**
     * 微信授权登录
     */
    public static final String URL_WX_LOGIN = "/api/v1/5d7660a421e69";
    /**
     * 社交登录
     */
    public static final String URL_SOCIAL_LOGIN = "/api/v1/5d7757d28d076";

    /**
     * 修改基本信息
     */
    public static final String URL_EDIT_USER_INFO = "/api/v1/5cb54af125f1c";

    /**
     * 文件上传
     */
    public static final String URL_UP_FILE = "/api/v1/5d5fa8984f0c2";

    /**
     * 用户协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /**
     * 用户信息
     */
    public static final String URL_REGIST_GET_INFO = "/api/v1/62a6ed1183978";

    /**
     * 用户信息(登录)
     */
    public static final String URL_REGIST_GET_USERINFO_LOGIN = "/api/v1/62bab3d6c5ff8";

    /**
     * 获取用户注册基本信息
     */
    public static final String URL_REGIST_GET_USERINFO = "/api/v1/5c78c4772da97";

    /**
     * 获取常在城市
     */
    public static final String URL_REGIST_LIST_INFO = "/api/v1/62a6ab64ee6e6";

    /**
     * 保存常在城市
     */
    public static final String URL_REGIST_SAVE_INFO = "/api/v1/62a6b06cc6e16";

    /**
     * 获取常在地址
     */
    public static final String URL_REGIST_ADDRESS_INFO = "/api/v1/62a6ad052c956";


    /**
     * 认证状态
     */
    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";

    /**
     * 认证中提交资料
     */
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/v1/61777312e98b8";

}
