/*
 * Binds ContactPlatformActivity's seven views from a root view and sends debounced clicks on the
 * back view to onClick. The one-argument constructor uses the activity window's decor view as that
 * root. iv_back is looked up once and used both as the ivBack field and as the click target.
 * unbind nulls every bound field and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactPlatformActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ContactPlatformActivity target;

    /**
     * Kept only so unbind can remove the click listener from iv_back.
     */
    private View ivBackView;

    public ContactPlatformActivity_ViewBinding(ContactPlatformActivity target) {
        // For an activity the decor view is the root of the whole window, so every id in the
        // content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public ContactPlatformActivity_ViewBinding(final ContactPlatformActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each remaining lookup throws if its id is missing or has another type, naming the field
        // in the error message.
        target.clBar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'clBar'", ConstraintLayout.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactPlatformActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.ivBack = null;
        target.clBar = null;
        target.ivCode = null;
        target.ivImage = null;
        target.tvWx = null;
        target.rvPhone = null;
        target.tvTime = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
