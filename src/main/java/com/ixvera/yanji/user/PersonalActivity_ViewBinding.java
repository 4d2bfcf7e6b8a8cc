/*
 * Binds views from a layout into a PersonalActivity's fields and routes clicks on six of them to
 * the activity's single onViewClicked method, then reverses all of it in unbind. The constructor
 * looks up each id under a root view, casts and assigns it, and keeps each clickable view in a
 * private field so unbind can detach its listener. A binding can be cleared only once.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private PersonalActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View ivHeaderView;

  private View edtNickNameView;

  private View tvSexView;

  private View tvSubmitView;

  private View tvBirthdayView;

  private View rightTitleView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * each required lookup throws if its id is not found there.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    // Every listener here calls the same onViewClicked with the clicked view, so that method must
    // tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_nick_name, "field 'edtNickName' and method 'onViewClicked'");
    // Cast to TextView even though the field holds a nickname; the cast fails if the layout gives
    // this id a different view type.
    target.edtNickName = Utils.castView(view, R.id.edt_nick_name, "field 'edtNickName'", TextView.class);
    edtNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, so no View field is kept for it and unbind only nulls the
    // target field.
    target.et_wx_chat = Utils.findRequiredViewAsType(source, R.id.et_wx_chat, "field 'et_wx_chat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfoHeader = Utils.findRequiredViewAsType(source, R.id.ll_info_header, "field 'llInfoHeader'", LinearLayout.class);
    target.llInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_info_sex, "field 'llInfoSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No target field is assigned for right_title; only its click is bound, so rightTitleView is
    // the only reference held.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets it drop its references to the views.
    target.ivHeader = null;
    target.edtNickName = null;
    target.et_wx_chat = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tv_id = null;
    target.llBindPhone = null;
    target.tvSubmit = null;
    target.llInfoHeader = null;
    target.llInfoSex = null;
    target.tvBirthday = null;

    // Removing the listeners also drops the anonymous listeners' captured reference to the
    // activity.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    edtNickNameView.setOnClickListener(null);
    edtNickNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
