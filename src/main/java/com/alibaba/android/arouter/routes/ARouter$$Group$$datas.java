/*
 * Registers the single fragment route of the "datas" group. The key "/datas/DatasFragment" keeps
 * its capitals while the RouteMeta records the lowercase "/datas/datasfragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.datas_lib.DatasFragment;

import java.util.Map;

public class ARouter$$Group$$datas implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/datas/DatasFragment", RouteMeta.build(RouteType.FRAGMENT, DatasFragment.class, "/datas/datasfragment", "datas", null, -1, Integer.MIN_VALUE));
  }
}
