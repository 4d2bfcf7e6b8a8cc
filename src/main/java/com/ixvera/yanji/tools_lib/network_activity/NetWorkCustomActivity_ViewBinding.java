/*
 * Connects NetWorkCustomActivity to its layout. It looks up five views by id and stores them in
 * the activity's fields. It then attaches debouncing click listeners to tv_garee, iv_back and
 * tv_shenming, and each of them forwards to onViewClicked. unbind undoes this once. view295,
 * view203 and view556 are kept so their listeners can be removed. A second unbind throws
 * IllegalStateException.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.tools_lib.R;

public class NetWorkCustomActivity_ViewBinding implements Unbinder {
  private NetWorkCustomActivity target;

  private View view295;

  private View view203;

  private View view556;

  public NetWorkCustomActivity_ViewBinding(NetWorkCustomActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkCustomActivity_ViewBinding(final NetWorkCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.tv_vip_detail = Utils.findRequiredViewAsType(source, R.id.tv_vip_detail, "field 'tv_vip_detail'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_garee, "method 'onViewClicked'");
    view295 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenming, "method 'onViewClicked'");
    view556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetWorkCustomActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vip_detail = null;
    target.tv_introduce = null;
    target.tv_tips = null;
    target.tv_title1 = null;
    target.iv_top = null;

    // Removing each listener drops its reference to the activity held by the view.
    view295.setOnClickListener(null);
    view295 = null;
    view203.setOnClickListener(null);
    view203 = null;
    view556.setOnClickListener(null);
    view556 = null;
  }
}
