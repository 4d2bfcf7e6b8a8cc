/*
 * Maps the group name "self" to ARouter$$Group$$self.class in the routes map. This lets the router
 * find the class that supplies the "self" group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$self_discipline_lib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("self", ARouter$$Group$$self.class);
  }
}
