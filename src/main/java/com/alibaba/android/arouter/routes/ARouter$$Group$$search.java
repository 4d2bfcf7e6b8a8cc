/*
 * Adds the "search" group's two activity routes, for SearchActivity and SearchResultActivity, to
 * the atlas map. The keys keep their capitals and the stored paths are lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.search.SearchActivity;
import com.ixvera.yanji.search.SearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/searchactivity", "search", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value under the same key, so registering this path a second
    // time would override this entry.
    atlas.put("/search/SearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/searchresultactivity", "search", null, -1, Integer.MIN_VALUE));
  }
}
