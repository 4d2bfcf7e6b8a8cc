/*
 * Registers the "user" group's four activity routes into the atlas map. Each is built with group
 * "user", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.user.ContactPlatformActivity;
import com.ixvera.yanji.user.HelpCenterActivity;
import com.ixvera.yanji.user.MemberLevelActivity;
import com.ixvera.yanji.user.PersonalActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Each put keys an entry by its full path. Calling loadInto again on the same map overwrites
   * these four entries with new RouteMeta objects for the same paths.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The paths are already lowercase, so key and stored path are identical.
    atlas.put("/user/contact_platform", RouteMeta.build(RouteType.ACTIVITY, ContactPlatformActivity.class, "/user/contact_platform", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/help_center", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/user/help_center", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/member_level", RouteMeta.build(RouteType.ACTIVITY, MemberLevelActivity.class, "/user/member_level", "user", null, -1, Integer.MIN_VALUE));
    // The path "/user/user" opens PersonalActivity.
    atlas.put("/user/user", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/user/user", "user", null, -1, Integer.MIN_VALUE));
  }
}
