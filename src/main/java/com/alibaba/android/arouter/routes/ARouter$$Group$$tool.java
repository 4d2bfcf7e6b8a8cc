/*
 * Registers the "tool" group, made of two activity routes and one fragment route.
 * ARouter$$Root$$tools_lib maps the group name "tool" to this class, so this loadInto is what
 * supplies those paths to the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.tools_lib.ReportDetailActivity;
import com.ixvera.yanji.tools_lib.ScreenShotActivity;
import com.ixvera.yanji.tools_lib.ToolFragment;

import java.util.Map;

public class ARouter$$Group$$tool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tool/ReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportDetailActivity.class, "/tool/reportdetailactivity", "tool", null, -1, Integer.MIN_VALUE));
    atlas.put("/tool/ScreenShotActivity", RouteMeta.build(RouteType.ACTIVITY, ScreenShotActivity.class, "/tool/screenshotactivity", "tool", null, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT marks ToolFragment as a fragment target rather than an activity.
    atlas.put("/tool/ToolFragment", RouteMeta.build(RouteType.FRAGMENT, ToolFragment.class, "/tool/toolfragment", "tool", null, -1, Integer.MIN_VALUE));
  }
}
