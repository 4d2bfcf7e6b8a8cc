/*
 * Connects BindPhoneActivity's annotated fields and click handler to the views under a given root,
 * and undoes the connection in unbind. The one-argument constructor uses the window's decor view
 * as that root. Both clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those views are kept in fields so that unbind can remove the listeners.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Held only so unbind can clear their click listeners after the target's fields are nulled.
     */
    private View bindGetCodeView;
    private View bindSubmitView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View view) {
        this.target = target;

        target.edBindPhone = Utils.findRequiredViewAsType(view, R.id.ed_bind_phone, "field 'edBindPhone'", EditText.class);
        target.edBindCode = Utils.findRequiredViewAsType(view, R.id.ed_bind_code, "field 'edBindCode'", EditText.class);
        // findRequiredView fails with an error naming the field and method when the id is absent,
        // so a renamed id breaks at bind time rather than at first click.
        View view1 = Utils.findRequiredView(view, R.id.tv_bind_get_code, "field 'tvBindGetCode' and method 'onViewClicked'");
        target.tvBindGetCode = Utils.castView(view1, R.id.tv_bind_get_code, "field 'tvBindGetCode'", TextView.class);
        bindGetCodeView = view1;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // does not send two requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
        target.tvBindSubmit = Utils.castView(view2, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
        bindSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edBindPhone = null;
        target.edBindCode = null;
        target.tvBindGetCode = null;
        target.tvBindSubmit = null;

        bindGetCodeView.setOnClickListener(null);
        bindGetCodeView = null;
        bindSubmitView.setOnClickListener(null);
        bindSubmitView = null;
    }
}
