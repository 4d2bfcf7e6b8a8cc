/*
 * Registers the "address" group's two activity routes, for adding an address and listing
 * addresses, into the atlas map passed to loadInto. Each entry is keyed by its full path, so a
 * lookup with that exact string returns the RouteMeta naming the target activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.address.AddAddressActivity;
import com.ixvera.yanji.address.AddressActivity;

import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/address/add", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/address/add", "address", null, -1, Integer.MIN_VALUE));
    atlas.put("/address/list", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/address/list", "address", null, -1, Integer.MIN_VALUE));
  }
}
