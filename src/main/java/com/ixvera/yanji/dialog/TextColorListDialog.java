/*
 * Offers five fixed color choices in a bubble popup. Each of the five TextViews shows the same
 * strText, and tapping one passes that row's hex color string to setOnClick and closes the popup.
 * The views and the click handler are wired by ButterKnife.bind in onCreate through
 * TextColorListDialog_ViewBinding, so the five fields stay null until onCreate has run.
 */
package com.ixvera.yanji.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.yanji.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class TextColorListDialog extends BubbleAttachPopupView {

    private String strText;
    private setOnClick onclick;
    @BindView(R.id.tv_color_1)
    TextView tv_color_1;
    @BindView(R.id.tv_color_2)
    TextView tv_color_2;
    @BindView(R.id.tv_color_3)
    TextView tv_color_3;
    @BindView(R.id.tv_color_4)
    TextView tv_color_4;
    @BindView(R.id.tv_color_5)
    TextView tv_color_5;

    public TextColorListDialog(Context context, String strText, setOnClick onclick) {
        super(context);
        this.strText = strText;
        this.onclick = onclick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_color_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // "#00000000" parses to a fully transparent color, so the bubble itself draws no visible
        // fill.
        setBubbleBgColor(Color.parseColor("#00000000"));
        setBubbleRadius(16);
        setArrowHeight(ConvertUtils.dp2px(3));
        setArrowWidth(ConvertUtils.dp2px(3));
        tv_color_1.setText(strText);
        tv_color_2.setText(strText);
        tv_color_3.setText(strText);
        tv_color_4.setText(strText);
        tv_color_5.setText(strText);
    }

    @OnClick({R.id.tv_color_1, R.id.tv_color_2, R.id.tv_color_3, R.id.tv_color_4, R.id.tv_color_5})
    public void onClick(View view) {
        // Each case sends its fixed color string and then dismisses, even when onclick is null;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_color_1:
                if (onclick != null) {
                    // For example, tapping tv_color_1 calls onClick("#FE6B58"), a string that
                    // Color.parseColor accepts.
                    onclick.onClick("#FE6B58");
                }
                dismiss();
                break;
            case R.id.tv_color_2:
                if (onclick != null) {
                    onclick.onClick("#4FA397");
                }
                dismiss();
                break;
            case R.id.tv_color_3:
                if (onclick != null) {
                    onclick.onClick("#FFA400");
                }
                dismiss();
                break;
            case R.id.tv_color_4:
                if (onclick != null) {
                    onclick.onClick("#40B2E3");
                }
                dismiss();
                break;
            case R.id.tv_color_5:
                if (onclick != null) {
                    onclick.onClick("#613DC1");
                }
                dismiss();
                break;
            default:
                break;

        }
    }

    public interface setOnClick {
        void onClick(String text);
    }
}
