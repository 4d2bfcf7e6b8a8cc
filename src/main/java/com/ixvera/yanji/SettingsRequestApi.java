/*
 * Collects the relative API paths used by the settings, account, feedback, upload and agreement
 * features as string constants. Each name's comment states the feature it serves. Nothing here
 * builds a full address or sends a request; callers combine these paths with a base as needed.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Some names share one path: URL_UPLOAD_IMG and URL_FILE_UPLOAD are equal,
 * URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS and URL_CONTACT_US are equal, and URL_SORT_GOODS matches the
 * one in SearchRequestApi. URL_MODIFY_PWD and URL_CHANGE_PASSWORD carry the same comment but
 * different paths.
 */
public class SettingsRequestApi extends BaseRequestApi {

    /**
     * 图片上传
     */
    public static final String URL_UPLOAD_IMG = "/api/v1/5d5fa8984f0c2";

    /**
     * 我的信息
     */
    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";

    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";

    /**
     * 修改密码
     */
    public static final String URL_MODIFY_PWD = "/api/v1/5f69dfd20a8c5";

    /**
     * 修改支付密码
     */
    public static final String URL_MODIFY_PWD_PAY = "/api/v1/5f69e1b6a9b68";

    /**
     * 设置支付密码
     */
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/v1/5f69e0271835d";

    /**
     * 修改手机号
     */
    public static final String URL_MODIFY_PHONE = "/api/v1/5f6c915d69d1f";

    /**
     * 验证
     */
    public static final String URL_CHECK = "/api/v1/5f6db4db8abcf";

    /**
     * 登录注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /**
     * 意见反馈接口
     */
    public static final String URL_FEEDBACK_TO = "/api/v1/5cc3f28296cf0";

    /**
     * 意见反馈types
     */
    public static final String URL_FEEDBACK_TYPE = "/api/v1/5d63ba953ee01";

    /**
     * 意见反馈记录
     */
    public static final String URL_FEEDBACK_RECORD = "/api/v1/5cb97ad30ea88";

    /**
     * 举报类型
     */
    public static final String URL_REPORT_TYPE = "/api/v1/5f69f1f763654";

    /**
     * 举报接口
     */
    public static final String URL_REPOTR_TO = "/api/v1/6177ca8142d1c";

    /**
     * 修改密码
     */
    public static final String URL_CHANGE_PASSWORD = "/api/v1/5da9ab4c4c7af";

    /**
     * 用户发送验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /**
     * 检查更新
     */
    public static final String URL_CHECK_UPDATE = "/api/v1/5f3de8d284639";

    /**
     * 文件上传权限
     */
    public static final String URL_UPLOAD = "/api/v1/5fc615f7da92b";

    /**
     * 上传
     */
    public static final String URL_FILE_UPLOAD = "/api/v1/5d5fa8984f0c2";

    /**
     * 默认搜索参数
     */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";

    /**
     * 协议
     */
    public static final String URL_AGREEMENT = "/api/v1/61035c65a39a3";

    /**
     * 获取oss访问权限
     */
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/v1/60e02e247b18e";

    /**
     * 联系我们
     */
    public static final String URL_CONTACT_US = "/api/v1/60e02e247b18e";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";

    /**
     * 撤销账号提交注销申请
     */
    public static final String URL_ACCOUNT_SUBMIT = "/api/v1/62c79d19c3690";

    /**
     * 注销原因
     */
    public static final String URL_ACCOUNT_REASON = "/api/v1/62c79ca3967d0";

    /**
     * 联系客服
     */
    public static final String URL_USER_kef = "/api/v1/60e561cd51d26";

    /**
     * 协议读后即焚登录注册协议
     */
    public static final String URL_AGREEMENT_REASON = "/api/v1/617a6b5c470b8";

    /**
     * 清空记录提交
     */
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/api/v1/62c79d735a6e0";

}
