/*
 * Adds the single fragment route of the "list" group. The entry is found under
 * "/list/ListFragment", while the RouteMeta records "/list/listfragment" and group "list".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.list_lib.ListFragment;

import java.util.Map;

public class ARouter$$Group$$list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/list/ListFragment", RouteMeta.build(RouteType.FRAGMENT, ListFragment.class, "/list/listfragment", "list", null, -1, Integer.MIN_VALUE));
  }
}
