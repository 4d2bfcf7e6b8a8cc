/*
 * Connects PersonalInformationActivity to its layout. The constructor finds each view by id,
 * stores it in the matching activity field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields. Every lookup is required, so the
 * layout must already be set when binding runs.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private PersonalInformationActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. tv_next has no activity
   * field and is reachable only through viewTvNext.
   */
  private View viewIvHeader;

  private View viewRtChooseDate;

  private View viewLtBoy;

  private View viewLtGirl;

  private View viewTvNext;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so the content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method when the id is missing
    // from the layout; the description strings exist for that message.
    view = Utils.findRequiredView(source, R.id.iv_header_info, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header_info, "field 'iv_header'", CircleImageView.class);
    viewIvHeader = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are not clickable are found and cast in one step.
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_choose_date, "field 'rt_choose_date' and method 'onViewClicked'");
    target.rt_choose_date = Utils.castView(view, R.id.rt_choose_date, "field 'rt_choose_date'", RelativeLayout.class);
    viewRtChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_boy, "field 'lt_boy' and method 'onViewClicked'");
    target.lt_boy = Utils.castView(view, R.id.lt_boy, "field 'lt_boy'", LinearLayout.class);
    viewLtBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_girl, "field 'lt_girl' and method 'onViewClicked'");
    target.lt_girl = Utils.castView(view, R.id.lt_girl, "field 'lt_girl'", LinearLayout.class);
    viewLtGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_sex_boy = Utils.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tv_sex_boy'", TextView.class);
    target.tv_sex_girl = Utils.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tv_sex_girl'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_boy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'iv_boy'", ImageView.class);
    target.iv_girl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'iv_girl'", ImageView.class);
    // Bound only for its click, because the activity has no field for tv_next.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call to unbind throws IllegalStateException because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. The listeners are then
    // detached so the views no longer point back to the activity.
    target.iv_header = null;
    target.edt_nickname = null;
    target.rt_choose_date = null;
    target.lt_boy = null;
    target.lt_girl = null;
    target.tv_birthday = null;
    target.tv_sex_boy = null;
    target.tv_sex_girl = null;
    target.tv_tips = null;
    target.iv_boy = null;
    target.iv_girl = null;

    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewRtChooseDate.setOnClickListener(null);
    viewRtChooseDate = null;
    viewLtBoy.setOnClickListener(null);
    viewLtBoy = null;
    viewLtGirl.setOnClickListener(null);
    viewLtGirl = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
