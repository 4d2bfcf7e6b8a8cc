/*
 * Connects FeedBackActivity's fields to the views found by id under a root view, which defaults to
 * the window's decor view. It also routes clicks on the right title and the submit button to
 * onViewClicked through debouncing listeners. unbind nulls every bound field and detaches both
 * listeners. It may run only once: a second call throws IllegalStateException.
 */
package com.ixvera.yanji.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Keeps the right title view so that unbind can remove its click listener.
   */
  private View viewe0f;

  /**
   * Keeps the submit view so that unbind can remove its click listener.
   */
  private View viewf3d;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The message text names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightRitle' and method 'onViewClicked'");
    target.rightRitle = Utils.castView(view, R.id.right_title, "field 'rightRitle'", TextView.class);
    viewe0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewf3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", PictureSelectorImageView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvFeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedTitle, "field 'tvFeedTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is nulled below, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRitle = null;
    target.rlvType = null;
    target.edtContent = null;
    target.edtPhone = null;
    target.tvSubmit = null;
    target.ivSelect = null;
    target.llReply = null;
    target.tvFeedTitle = null;
    target.tvContent = null;

    // The listeners hold a reference to target, so detaching them lets the activity be released.
    viewe0f.setOnClickListener(null);
    viewe0f = null;
    viewf3d.setOnClickListener(null);
    viewf3d = null;
  }
}
