/*
 * Holds the ARouter path strings that the routing helpers in the base classes take as arguments.
 * Each value must exactly match the path declared on the target class's route annotation. A
 * mismatch is not caught when compiling and only fails when navigation runs. ARouter treats the
 * first segment of each path as its group and loads all routes of a group together, so the
 * prefixes below also decide which routes load as a set.
 */
package com.ixvera.ui.base;

/**
 * Contains only static constants; no instance state or methods exist here.
 */
public class RoutePathCommon {


    //======================= activity =======================//

    public static final String ACTIVITY_MAIN = "/home/MainActivity";  //首页主界面
    /**
     * Every value has a leading slash and a group segment, which ARouter requires for a path to be
     * routable.
     */
    public static final String ACTIVITY_SELECT_LOCATION = "/map/SelectLocationActivity";  //地图选点
    public static final String ACTIVITY_SEARCH = "/search/SearchActivity";  //搜索列表展示界面
    public static final String ACTIVITY_MESSAGE_CENTER = "/message/MessageCenterActivity"; //信息中心
    public static final String ACTIVITY_SEARCH_RESULT = "/search/SearchResultActivity";  //搜索结果
    /**
     * This path and the next share the address group, so one group load makes both known.
     */
    public static final String ACTIVITY_ADDRESS = "/address/list";  //地址列表
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";  //添加/编辑地址
    public static final String ACTIVITY_COMMODITY_DET = "/mall/CommodityDetActivity";  //商品详情
    public static final String ACTIVITY_ORDER_MSG_LIST = "/mall/OrderMsgListActivity";  //推送消息列表
    /**
     * Shares the order group with the two entries after it. Navigation uses the string value, not
     * the constant name.
     */
    public static final String ACTIVITY_ORDER = "/order/OrderFragment"; //全部订单
    public static final String ACTIVITY_ORDER_DET = "/order/OrderDetActivity";  //订单详情
    public static final String ACTIVITY_COMMODITY_EVALUATION = "/order/CommodityEvaluationActivity";  //商品评价

    /**
     * The settings block shares one group. Final segments are case-sensitive, so modifyPwd and
     * modify_password are separate routes.
     */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";  //设置主页
    public static final String ACTIVITY_ABOUT_US = "/settings/about";  //关于我们
    public static final String ACTIVITY_FEEDBACK = "/settings/feedback";  //意见反馈
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";  //协议
    public static final String ACTIVITY_PASSWORD_UP = "/settings/password_up";  //密码设置
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";  //账号安全
    public static final String ACTIVITY_MODIFY = "/settings/modify";  //修改密码
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";  //验证旧手机号
    public static final String ACTIVITY_FEED_BACK = "/settings/FeedBackActivity";  //反馈详情
    /**
     * The constant name's casing differs from the others, but only the lowercase string value
     * matters to ARouter.
     */
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";  //反馈记录
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";  //修改密码
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";  //联系我们
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";  //修改支付密码
    public static final String ACTIVITY_MODIFY_PWD_TYPE = "/settings/ModifyPwdTypeActivity";  //设置/修改支付密码选择界面
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";  //修改手机号
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/feedback_modify_pwd_pay";  //修改支付密码(手机验证码)

    /**
     * User, wallet and mine are separate groups even though these screens belong together in the
     * app.
     */
    public static final String ACTIVITY_USER = "/user/user";  //个人中心界面
    public static final String ACTIVITY_USER_WALLET = "/wallet/user_wallet";  //钱包首页
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/user_wallet_detail";  //收支明细
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/withdraw_detail";  //提现详情
    public static final String ACTIVITY_WITHDRAW = "/wallet/withdraw";  //提现
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";  //绑定支付宝
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";  //绑定微信
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";  //绑定账户
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";  //绑定银行卡
    public static final String ACTIVITY_PAY_TYPE = "/wallet/PayTypeActivity";  //选择支付方式
    public static final String ACTIVITY_RECHARGE = "/wallet/recharge";  //充值
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/submit_review";  //提交审核
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/PersonDetailActivity";  //个人详情

    /**
     * The home group also contains ACTIVITY_MAIN and FRAGMENT_HOME, so all three load together.
     */
    public static final String ACTIVITY_MASTER_DETAILS = "/home/master_details";  //大师详情
    public static final String ACTIVITY_SEARCH_ONLINE_MASTER = "/home/search_online_master";  //在线大师
    public static final String ACTIVITY_DYNAMIC_DETAILS = "/home/DynamicDetailsActivity";  //动态详情
    public static final String ACTIVITY_HEALTH_INFO_DET = "/home/HealthInfoDetActivity";  //健康资讯详情
    public static final String ACTIVITY_HEALTH_INFO_LIST = "/home/HealthInfoListActivity";  //健康资讯列表
    public static final String ACTIVITY_USER_CALENDAR = "/home/UserCalendarActivity";  //用户咨询待预约生日详情日历
    public static final String ACTIVITY_WORKS = "/home/user_works";  // 作品
    /**
     * The list and detail screens have different paths despite the identical notes, so callers
     * must pick the right one.
     */
    public static final String ACTIVITY_NOTICE_LIST = "/message/NoticeListActivity";  // 咨询详情 待接诊 评论 点赞 已退款 已预约
    public static final String ACTIVITY_NOTICE_DETAIL = "/message/NoticeDetailActivity";  // 咨询详情 待接诊 评论 点赞 已退款 已预约
    public static final String ACTIVITY_USER_REPORT = "/message/UserReportActivity";  //举报页
    public static final String ACTIVITY_ZXING = "/home/ZxingActivity";  //扫一扫

    public static final String ACTIVITY_INFO = "/login/RegistrationInformationActivity";   //注册信息登录页面
    public static final String ACTIVITY_LOGIN = "/login/login";   //登录信息页面
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";   //忘记密码
    public static final String ACTIVITY_REGISTER = "/login/register";   //注册页面

    /**
     * These share the message group with the message center and notice paths.
     */
    public static final String ACTIVITY_EASE_LOGIN = "/message/ease_login"; //  环信登录界面
    public static final String ACTIVITY_EASE_CHAT = "/message/ease_chat"; //  环信聊天界面

//======================= fragment =======================//

    public static final String FRAGMENT_HOME = "/home/home"; // 首页
    /**
     * Paths passed to routeFragment must be registered on Fragment classes, because its result is
     * cast to Fragment.
     */
    public static final String FRAGMENT_TOOL_TOOL = "/tool/ToolFragment"; //便民工具
    public static final String FRAGMENT_DATA_DATAS = "/datas/DatasFragment"; //数据一览
    public static final String FRAGMENT_LIST_LIST = "/list/ListFragment"; //榜单
    public static final String FRAGMENT_MESSAGE = "/message/message"; //信息
    /**
     * Grouped under self together with the other self paths in this block.
     */
    public static final String FRAGMENT_SELF_SAVE = "/self/SavePhotoActivity"; //保存照片
    public static final String FRAGMENT_SELF_TIME_DOWN = "/self/DownTimeActivity"; //倒计时
    public static final String FRAGMENT_SELF_TIME_DOWN_HOR = "/self/DownTimeBgListActivity"; //倒计时背景横向列表

    /**
     * Shares the tool group with FRAGMENT_TOOL_TOOL.
     */
    public static final String FRAGMENT_TOOL_REPORT = "/tool/ReportDetailActivity"; //便民工具 诸事不忌 报告 详情
    public static final String FRAGMENT_SELF_DISCIPLINE = "/self/SelfDisCiplineFragment"; //自律
    public static final String FRAGMENT_MESSAGE_CENTER = "/message/MessageCenterFragment"; //消息中心


}
