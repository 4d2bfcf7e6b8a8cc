/*
 * Registers the "login" group's five activity routes into the atlas map. Each put maps a path to a
 * RouteMeta holding route type ACTIVITY, the target class, its path and group "login". Every entry
 * also carries a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.login.ForgetPasswordActivity;
import com.ixvera.yanji.login.LoginActivity;
import com.ixvera.yanji.login.OptionLoginActivity;
import com.ixvera.yanji.login.RegisterActivity;
import com.ixvera.yanji.login.RegistrationInformationActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this entry has a mixed-case key, and its stored path is lowercased. A lookup must use
    // the key "/login/RegistrationInformationActivity", not the stored path.
    atlas.put("/login/RegistrationInformationActivity", RouteMeta.build(RouteType.ACTIVITY, RegistrationInformationActivity.class, "/login/registrationinformationactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forget", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/option", RouteMeta.build(RouteType.ACTIVITY, OptionLoginActivity.class, "/login/option", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/register", "login", null, -1, Integer.MIN_VALUE));
  }
}
