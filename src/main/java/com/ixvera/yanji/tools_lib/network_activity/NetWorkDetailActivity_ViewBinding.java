/*
 * Connects NetWorkDetailActivity to its layout. It looks up six views, including the PDFView, into
 * the activity's fields. It also attaches one debouncing click listener on iv_back that calls
 * onViewClicked. tv_garee is bound only as a field, and its click handler is set in the activity's
 * initViewsAndEvents. unbind clears the fields and the listener. A second unbind throws.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yanji.tools_lib.R;
import com.github.barteksc.pdfviewer.PDFView;

public class NetWorkDetailActivity_ViewBinding implements Unbinder {
  private NetWorkDetailActivity target;

  private View view203;

  public NetWorkDetailActivity_ViewBinding(NetWorkDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkDetailActivity_ViewBinding(final NetWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain a PDFView with id myPdfview.
    target.vPdfView = Utils.findRequiredViewAsType(source, R.id.myPdfview, "field 'vPdfView'", PDFView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_pdf_name = Utils.findRequiredViewAsType(source, R.id.tv_pdf_name, "field 'tv_pdf_name'", TextView.class);
    target.tv_garee = Utils.findRequiredViewAsType(source, R.id.tv_garee, "field 'tv_garee'", TextView.class);
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.lt_title_numb = Utils.findRequiredViewAsType(source, R.id.lt_title_numb, "field 'lt_title_numb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetWorkDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPdfView = null;
    target.tv_page = null;
    target.tv_pdf_name = null;
    target.tv_garee = null;
    target.tv_page_num = null;
    target.lt_title_numb = null;

    // view203 is held only so this listener, which references the activity, can be removed here.
    view203.setOnClickListener(null);
    view203 = null;
  }
}
