/*
 * Holds relative endpoint paths for wallet features as public static constants. They cover balance
 * and details, recharge, withdrawal rules, codes and submission, and order creation. They also
 * cover the three payment ways, account binding, withdrawal-password checks and status, rebate
 * accounts, virtual currency lists and fund logs.
 */
package com.ixvera.yanji;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * Extends BaseRequestApi like UserRequestApi. Its URL_USER_MONEY holds the same path as the user
 * class's constant, so changing one path without the other would split two names that now reach
 * one endpoint.
 */
public class WalletRequestApi extends BaseRequestApi {

    //-----------------------钱包---------------------

    /*我的余额*/
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";
    /*钱包*/
    public static final String URL_USER_MONEY_DETAIL = "/api/v1/5cc45422e5c87";

    //-------------------余额收益-----------------------------------------------------------------------
    //充值余额
    public static final String URL_RECHARGE_MONEY = "/api/v1/5cd2b4631e656";
    //提现规则
    public static final String URL_WITHD_RAWRULE = "/api/v1/5ff560e8c3278";
    //提现获取验证码
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";
    //提现
    public static final String URL_WITHDRAW = "/api/v1/5ce25d5e1ffb8";

    /*订单创建*/
    public static final String URL_CREATE_ORDER = "/api/v1/5d784b976769e";
    /*微信支付*/
    public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";
    /*支付宝支付支付*/
    public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";
    /*余额支付*/
    public static final String URL_BALANCEPAY = "/api/v1/5e489f45a051d";
    /*绑定支付宝账号*/
    public static final String URL_BINDING_ACC = "/api/v1/5d7b7d4007529";
    /*绑定账号数据绑定*/
    public static final String URL_BINDING_ACC_DATA = "/api/v1/5d7b9bd1c7d7c";


    /*通过提现密码验证提现*/
    public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/v1/5f64a4d364b44";
    /*获取提现密码设置状态*/
    public static final String URL_PASSWORD_STATUS = "/api/v1/604f064040df0";

    //三级返利账户
    public static final String URL_MY_MONEY_LIST = "/api/v1/5ff5675a0bb6e";

    //获取 虚拟币 列表
    public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/v1/5fe6ff5d6d800";
    //获取 資金流水记录 列表
    public static final String URL_USER_FREEZE_MONEY_LOG = "/api/v1/61c5234dc31d0";
}
