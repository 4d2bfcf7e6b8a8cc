/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two mutually exclusive
 * options plus confirm and cancel buttons. Tapping an option sets isDetail and moves the highlight
 * from one view to the other. Confirming passes the current isDetail to the setClick callback and
 * dismisses; cancel dismisses without calling back. The whole view tree is built and set in the
 * constructor, so the dialog is ready before show is called.
 */
package com.ixvera.yanji.tools_lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.yanji.tools_lib.R;

public class ReportBottomBtnDialog extends Dialog {

    Context mContext;
    private setClick mClick;
    /**
     * Starts false, the same value the doubt option sets. It is not reset on show, so a reused
     * dialog keeps the last choice.
     */
    private boolean isDetail;

    public ReportBottomBtnDialog(Context context, setClick click) {
        super(context, R.style.BottomAnimDialogStyle);
        this.isDetail = false;
        this.mContext = context;
        this.mClick = click;
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_report_vip, null);
        TextView iv_doubt = view.findViewById(R.id.iv_doubt);
        TextView iv_detail = view.findViewById(R.id.iv_detail);
        TextView tv_finish = view.findViewById(R.id.tv_finish);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        if (iv_doubt != null) {
            iv_doubt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected option gets the drawable background and #4F7D96 text; the other
                    // option switches to a white background and #666666 text.
                    isDetail = false;
                    iv_doubt.setBackgroundResource(R.drawable.bg_f1f6fa_4);
                    iv_detail.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    iv_doubt.setTextColor(Color.parseColor("#4F7D96"));
                    iv_detail.setTextColor(Color.parseColor("#666666"));
                }
            });
        }

        if (iv_detail != null) {
            iv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the doubt handler: for example, tapping this option and then the
                    // finish button calls onClick(true).
                    isDetail = true;
                    iv_doubt.setTextColor(Color.parseColor("#666666"));
                    iv_detail.setTextColor(Color.parseColor("#4F7D96"));
                    iv_detail.setBackgroundResource(R.drawable.bg_f1f6fa_4);
                    iv_doubt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            });
        }

        if (tv_finish != null) {
            tv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mClick != null) {
                        mClick.onClick(isDetail);
                    }

                    dismiss();
                }
            });
        }

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Anchors the window to the bottom; the y offset converts 0 dp, so no gap is left
            // above the screen edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = DensityUtil.getInstance().dip2px(mContext, 0);
            dialogWindow.setAttributes(lp);
        }

        setContentView(view);
    }

    @Override
    public void show() {
        // Layout parameters are applied after super.show, once the window is showing with its
        // content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // 满屏
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zeroing the decor view padding removes the inset a window background would otherwise
        // add, so MATCH_PARENT reaches both edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        window.setAttributes(wlp);
    }

    public void close(View v) {
        dismiss();
    }

    public interface setClick {
        void onClick(boolean isDetail);
    }
}
