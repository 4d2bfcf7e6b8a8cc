/*
 * Butter Knife binder for TagInputPopup: the constructor looks up the edit field and the button in
 * source by resource id and assigns them, and unbind clears them again.
 */
package com.ixvera.yanji.address.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yanji.address.R;

public class TagInputPopup_ViewBinding implements Unbinder {
  private TagInputPopup target;

  public TagInputPopup_ViewBinding(TagInputPopup target, View source) {
    this.target = target;

    target.edPopAdd = Utils.findRequiredViewAsType(source, R.id.ed_pop_add, "field 'edPopAdd'", EditText.class);
    target.tvPopAdd = Utils.findRequiredViewAsType(source, R.id.tv_pop_add, "field 'tvPopAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    TagInputPopup target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPopAdd = null;
    target.tvPopAdd = null;
  }
}
