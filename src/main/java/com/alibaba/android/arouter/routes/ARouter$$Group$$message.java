package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.message.MessageCenterActivity;

import java.util.Map;

/**
 * "message" group. The entries for MessageCenterFragment, NoticeDetailActivity,
 * NoticeListActivity and "/message/message" (MessageFragment) are left out: their classes are not
 * in this program and nothing opens them.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/messagecenteractivity", "message", null, -1, Integer.MIN_VALUE));
  }
}
