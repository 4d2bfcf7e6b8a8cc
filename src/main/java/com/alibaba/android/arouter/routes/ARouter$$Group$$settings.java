package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.settings.AboutUsActivity;
import com.ixvera.yanji.settings.AccountSafeActivity;
import com.ixvera.yanji.settings.AgreementActivity;
import com.ixvera.yanji.settings.ChangePasswordActivity;
import com.ixvera.yanji.settings.ContactUsActivity;
import com.ixvera.yanji.settings.FeedBackActivity;
import com.ixvera.yanji.settings.FeedbackRecordActicity;
import com.ixvera.yanji.settings.ModifyPasswordActivity;
import com.ixvera.yanji.settings.ModifyPayPwdActivity;
import com.ixvera.yanji.settings.ModifyPhoneActivity;
import com.ixvera.yanji.settings.ModifyPwdActivity;
import com.ixvera.yanji.settings.OldPasswordActivity;
import com.ixvera.yanji.settings.PasswordUpActivity;
import com.ixvera.yanji.settings.SettingActivity;

import java.util.Map;

/**
 * "settings" group with fourteen activity routes. Keys mix camelCase and underscores, and only the
 * camelCase ones change in the stored path, e.g. "/settings/modifyPhone" becomes
 * "/settings/modifyphone".
 */
public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/settings/agreement", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedback", "settings", null, -1, Integer.MIN_VALUE));
    // The key starts with "feedback_" but opens ModifyPayPwdActivity. The prefix does not tie it
    // to the feedback screens.
    atlas.put("/settings/feedback_modify_pwd_pay", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/settings/feedback_modify_pwd_pay", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, Integer.MIN_VALUE));
    // Several password screens share this group under separate keys. modify, modifyPwd,
    // modify_old, modify_password and password_up each open a different class.
    atlas.put("/settings/modify", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/modify", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/password_up", RouteMeta.build(RouteType.ACTIVITY, PasswordUpActivity.class, "/settings/password_up", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, Integer.MIN_VALUE));
  }
}
