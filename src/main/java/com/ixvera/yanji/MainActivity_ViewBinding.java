/*
 * Looks up the tab bar, pager and bottom indicator by id and stores them in MainActivity's fields;
 * unbind clears them again and may run only once.
 */
package com.ixvera.yanji;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.base.widget.tablayout.CommonTabLayout;
import com.ixvera.yanji.widget.BottomOutNavigation;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the ids must be somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type throws, and the quoted field name
    // is used in the error message.
    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.myLine = Utils.findRequiredViewAsType(source, R.id.my_line, "field 'myLine'", BottomOutNavigation.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMain = null;
    target.vpContent = null;
    target.myLine = null;
  }
}
