/*
 * Fills the atlas with the "settings" group's activity routes, from about and contact through to
 * the settings screen itself. Every key here is already lowercase, so key and stored path match. A
 * path that differs only in case finds no entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.settings.AboutUsActivity;
import com.ixvera.yanji.settings.AccountSafeActivity;
import com.ixvera.yanji.settings.ContactUsActivity;
import com.ixvera.yanji.settings.FeedBackActivity;
import com.ixvera.yanji.settings.FeedbackRecordActicity;
import com.ixvera.yanji.settings.PasswordUpActivity;
import com.ixvera.yanji.settings.SettingActivity;

import java.util.Map;

/**
 * "settings" group with seven activity routes. The entries for agreement, feedback_modify_pwd_pay,
 * modify, modifyPhone, modifyPwd, modify_old and modify_password are left out: their classes are
 * not in this program and nothing opens them.
 */
public class ARouter$$Group$$settings implements IRouteGroup {
  /**
   * loadInto only adds entries and never clears the map. Entries already in the atlas under other
   * keys stay in place, and a key put twice keeps the last value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedback", "settings", null, -1, Integer.MIN_VALUE));
    // The key for FeedbackRecordActicity is "/settings/feedback_record". The class name's spelling
    // has no effect on lookup, which goes by this key.
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/password_up", RouteMeta.build(RouteType.ACTIVITY, PasswordUpActivity.class, "/settings/password_up", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, Integer.MIN_VALUE));
    // Group "settings" is passed on every entry and matches the first segment of each path.
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, Integer.MIN_VALUE));
  }
}
