package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.message.MessageCenterActivity;
import com.ixvera.yanji.message.NoticeDetailActivity;
import com.ixvera.yanji.message.NoticeListActivity;
import com.ixvera.yanji.message.fragment.MessageCenterFragment;
import com.ixvera.yanji.message.fragment.MessageFragment;

import java.util.Map;

/**
 * "message" group mixes activity and fragment routes. The RouteType argument must match the
 * destination class, since a fragment route yields an instance instead of starting a screen.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/messagecenteractivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/MessageCenterFragment", RouteMeta.build(RouteType.FRAGMENT, MessageCenterFragment.class, "/message/messagecenterfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/message/noticedetailactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/NoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeListActivity.class, "/message/noticelistactivity", "message", null, -1, Integer.MIN_VALUE));
    // "/message/message" opens MessageFragment, not MessageCenterFragment, which has its own key
    // above.
    atlas.put("/message/message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/message", "message", null, -1, Integer.MIN_VALUE));
  }
}
