/*
 * Connects MemberLevelActivity's annotated fields and its back-arrow handler to the views of its
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * stores it in the activity. The one-argument form uses the window's decor view, so it must run
 * after the content view is set. unbind reverses all of this, clearing each field and the click
 * listener, and it can run only once.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MemberLevelActivity target;

    /**
     * Keeps the back-arrow view itself, so unbind can still remove its listener after
     * target.ivBack has been cleared.
     */
    private View viewIvBack;

    public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed or removed view stops binding at once instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores repeat taps that arrive before the first one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        // The remaining views have no handlers, so each one is looked up and cast in a single
        // step.
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvXfe = Utils.findRequiredViewAsType(source, R.id.tv_xfe, "field 'tvXfe'", TextView.class);
        target.tvFanyong = Utils.findRequiredViewAsType(source, R.id.tv_fanyong, "field 'tvFanyong'", TextView.class);
        target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvLevelImg = Utils.findRequiredViewAsType(source, R.id.rv_levelImg, "field 'rvLevelImg'", RecyclerView.class);
        target.rvLevelName = Utils.findRequiredViewAsType(source, R.id.rv_levelName, "field 'rvLevelName'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberLevelActivity target = this.target;
        // A second call throws rather than passing silently, because the bindings are already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlBar = null;
        target.civAvatar = null;
        target.ivLevel = null;
        target.tvName = null;
        target.ivBg = null;
        target.ivOne = null;
        target.tvXfe = null;
        target.tvFanyong = null;
        target.tvQuanyi = null;
        target.rvContent = null;
        target.rvLevelImg = null;
        target.rvLevelName = null;

        // Removing the listener drops the reference to the activity that the view held through the
        // anonymous class.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
