/*
 * Binds ForgetPasswordActivity's seven view fields and routes four clicks to its onViewClicked,
 * then clears both in unbind. Each clickable view is kept in a field so its listener can be
 * removed later. The back button is found and given a listener but has no matching field on the
 * activity. Construction must happen after the layout is in place, because every lookup is
 * required.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * One per clickable view, used only to detach listeners in unbind; backView is the only one
     * without a matching field on the target.
     */
    private View forgetGetCodeView;
    private View forgetSubmitView;
    private View eyeView;
    private View backView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so every id must already be in the inflated
        // layout or binding fails.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step; a missing id or a view of another
        // type ends binding with an error naming the field.
        target.llytTitle = Utils.findRequiredViewAsType(view, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(view, R.id.edt_forget_password_phone, "field 'edtForgetPasswordPhone'", EditText.class);
        // For clickable views the lookup and the cast are split, so the same view object is both
        // stored in the target field and given a listener.
        View view1 = Utils.findRequiredView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
        target.tvForgetPasswordCode = Utils.castView(view1, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
        forgetGetCodeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These two inputs have no listeners and are cleared in unbind only by nulling the target
        // fields.
        target.edtForgetPasswordCode = Utils.findRequiredViewAsType(view, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
        target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(view, R.id.edt_forget_password_password, "field 'edtForgetPasswordPassword'", EditText.class);

        View view2 = Utils.findRequiredView(view, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
        target.tvForgetPasswordSubmit = Utils.castView(view2, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit'", TextView.class);
        forgetSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye' and method 'onViewClicked'");
        target.ivForgetPasswordEye = Utils.castView(view3, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye'", ImageView.class);
        eyeView = view3;
        // All four listeners call the same onViewClicked, which tells them apart by view id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The lookup message names only the method, since rl_back has no field on the target.
        backView = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llytTitle = null;
        target.edtForgetPasswordPhone = null;
        target.tvForgetPasswordCode = null;
        target.edtForgetPasswordCode = null;
        target.edtForgetPasswordPassword = null;
        target.tvForgetPasswordSubmit = null;
        target.ivForgetPasswordEye = null;

        // Listeners are removed so the views no longer call into the activity once unbound.
        forgetGetCodeView.setOnClickListener(null);
        forgetGetCodeView = null;
        forgetSubmitView.setOnClickListener(null);
        forgetSubmitView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
