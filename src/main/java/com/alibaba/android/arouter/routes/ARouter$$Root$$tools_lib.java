/*
 * Maps the group name "tool" to ARouter$$Group$$tool.class in the routes map. This lets the router
 * find the class that supplies the "tool" routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tools_lib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tool", ARouter$$Group$$tool.class);
  }
}
