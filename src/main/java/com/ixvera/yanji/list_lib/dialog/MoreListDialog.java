/*
 * Bubble popup offering two choices; it reports the chosen one to a setOnClick callback as a type
 * string and then closes. ButterKnife wires both option views to onClick once onCreate runs.
 */
package com.ixvera.yanji.list_lib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.yanji.list_lib.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class MoreListDialog extends BubbleAttachPopupView {
    private setOnClick onclick;

    public MoreListDialog(Context context, setOnClick onclick) {
        super(context);
        this.onclick = onclick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_more_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must follow super.onCreate() so that the popup's layout, which holds both option
        // views, is already inflated.
        ButterKnife.bind(this);
        setBubbleBgColor(Color.parseColor("#FFFFFF"));
        setBubbleRadius(8);
        setArrowHeight(ConvertUtils.dp2px(3));
        setArrowWidth(ConvertUtils.dp2px(3));


    }


    @OnClick({R.id.tv_time, R.id.tv_date})
    public void onClick(View view) {
        int id = view.getId();
        // tv_time reports "1" and tv_date reports "2"; when the callback is null the popup still
        // closes.
        if (id == R.id.tv_time) {
            if (onclick != null) {
                onclick.onClick("1");
            }
            dismiss();
        } else if (id == R.id.tv_date) {
            if (onclick != null) {
                onclick.onClick("2");
            }
            dismiss();

        }
    }

    public interface setOnClick {
        void onClick(String type);
    }
}
