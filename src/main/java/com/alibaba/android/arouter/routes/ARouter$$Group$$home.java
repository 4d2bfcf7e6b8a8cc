/*
 * Fills the atlas with the "home" group's two activity routes. Each key keeps its capitals while
 * the RouteMeta stores a lowercase path. For example, "/home/MainActivity" is the key and
 * "/home/mainactivity" is the recorded path, so only the first form finds the entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.MainActivity;
import com.ixvera.yanji.UserCalendarActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/mainactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/UserCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, UserCalendarActivity.class, "/home/usercalendaractivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
