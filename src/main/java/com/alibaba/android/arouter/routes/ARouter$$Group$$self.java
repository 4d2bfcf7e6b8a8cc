/*
 * Registers the "self" group, made of three activity routes and one fragment route, each under a
 * mixed-case key with a lowercase stored path. ARouter$$Root$$self_discipline_lib maps the name
 * "self" to this class, which is how these paths reach the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.self_discipline_lib.DownTimeActivity;
import com.ixvera.self_discipline_lib.DownTimeHorActivity;
import com.ixvera.self_discipline_lib.SavePhotoActivity;
import com.ixvera.self_discipline_lib.SelfDisCiplineFragment;

import java.util.Map;

public class ARouter$$Group$$self implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/self/DownTimeActivity", RouteMeta.build(RouteType.ACTIVITY, DownTimeActivity.class, "/self/downtimeactivity", "self", null, -1, Integer.MIN_VALUE));
    // The key and stored path both name DownTimeBgListActivity, but the target class is
    // DownTimeHorActivity. Navigating by this key therefore opens DownTimeHorActivity.
    atlas.put("/self/DownTimeBgListActivity", RouteMeta.build(RouteType.ACTIVITY, DownTimeHorActivity.class, "/self/downtimebglistactivity", "self", null, -1, Integer.MIN_VALUE));
    atlas.put("/self/SavePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, SavePhotoActivity.class, "/self/savephotoactivity", "self", null, -1, Integer.MIN_VALUE));
    atlas.put("/self/SelfDisCiplineFragment", RouteMeta.build(RouteType.FRAGMENT, SelfDisCiplineFragment.class, "/self/selfdisciplinefragment", "self", null, -1, Integer.MIN_VALUE));
  }
}
