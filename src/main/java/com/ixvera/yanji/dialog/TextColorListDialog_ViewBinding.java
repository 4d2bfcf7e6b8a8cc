/*
 * Connects TextColorListDialog to its layout. The constructor finds the five color TextViews and
 * stores them in the dialog's fields, then gives each one a click listener that forwards to the
 * dialog's onClick(View). The one-argument constructor searches the dialog itself, since the popup
 * is a View. The target is held until unbind, which clears the fields and the listeners and can
 * run only once.
 */
package com.ixvera.yanji.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.R;

public class TextColorListDialog_ViewBinding implements Unbinder {
  private TextColorListDialog target;

  /**
   * Kept so that unbind can remove the listeners from the same views it set them on.
   */
  private View viewColor1;
  private View viewColor2;
  private View viewColor3;
  private View viewColor4;
  private View viewColor5;


  public TextColorListDialog_ViewBinding(TextColorListDialog target) {
    this(target, target);
  }

  public TextColorListDialog_ViewBinding(final TextColorListDialog target, View source) {
    this.target = target;
    // If an id is missing or the view is not a TextView, findRequiredViewAsType throws an
    // exception naming the field, so binding fails during onCreate.
    target.tv_color_1 = Utils.findRequiredViewAsType(source, R.id.tv_color_1, "field 'tv_color_1'", TextView.class);
    target.tv_color_2 = Utils.findRequiredViewAsType(source, R.id.tv_color_2, "field 'tv_color_2'", TextView.class);
    target.tv_color_3 = Utils.findRequiredViewAsType(source, R.id.tv_color_3, "field 'tv_color_3'", TextView.class);
    target.tv_color_4 = Utils.findRequiredViewAsType(source, R.id.tv_color_4, "field 'tv_color_4'", TextView.class);
    target.tv_color_5 = Utils.findRequiredViewAsType(source, R.id.tv_color_5, "field 'tv_color_5'", TextView.class);
    viewColor1 = Utils.findRequiredView(source, R.id.tv_color_1, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap sends one color, not two.
    viewColor1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that the dialog's switch on its id picks the color.
        target.onClick(clickedView);
      }
    });
    viewColor2 = Utils.findRequiredView(source, R.id.tv_color_2, "method 'onClick'");
    viewColor2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    viewColor3 = Utils.findRequiredView(source, R.id.tv_color_3, "method 'onClick'");
    viewColor3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    viewColor4 = Utils.findRequiredView(source, R.id.tv_color_4, "method 'onClick'");
    viewColor4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    viewColor5 = Utils.findRequiredView(source, R.id.tv_color_5, "method 'onClick'");
    viewColor5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TextColorListDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_color_1 = null;
    target.tv_color_2 = null;
    target.tv_color_3 = null;
    target.tv_color_4 = null;
    target.tv_color_5 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released dialog.
    viewColor1.setOnClickListener(null);
    viewColor1 = null;

    viewColor2.setOnClickListener(null);
    viewColor2 = null;
    viewColor3.setOnClickListener(null);
    viewColor3 = null;
    viewColor4.setOnClickListener(null);
    viewColor4 = null;
    viewColor5.setOnClickListener(null);
    viewColor5 = null;
  }
}
