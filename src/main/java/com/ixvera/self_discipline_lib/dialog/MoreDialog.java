/*
 * Bubble popup from XPopup that inflates dialog_more; when its lt_more view is clicked, it calls
 * the setOnClick callback and dismisses itself.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.R2;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class MoreDialog extends BubbleAttachPopupView {

    private setOnClick onclick;

    public MoreDialog(Context context, setOnClick onclick) {
        super(context);
        this.onclick = onclick;



    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binds the @OnClick method below to lt_more inside this popup.
        ButterKnife.bind(this);
        // A fully transparent bubble fill leaves only the layout's own background visible; each
        // arrow dimension is 3dp converted to pixels.
        setBubbleBgColor(Color.parseColor("#00000000"));
        setBubbleRadius(8);
        setArrowHeight(ConvertUtils.dp2px(3));
        setArrowWidth(ConvertUtils.dp2px(3));
    }

    /**
     * R2 supplies the id in the annotation because R ids in a library module are not compile-time
     * constants; the runtime check below uses R.
     */
    @OnClick(R2.id.lt_more)
    public void onClick(View view) {
        if (view.getId() == R.id.lt_more) {
            if (onclick!=null){
                onclick.onClick();
            }
            dismiss();
        }
    }
    public interface setOnClick {
        void onClick();
    }
}
