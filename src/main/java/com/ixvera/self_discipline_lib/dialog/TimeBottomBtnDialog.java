/*
 * Shows a dialog pinned to the bottom of the screen with four buttons: stop, end, change and time
 * mode. Each button dismisses the dialog and then calls the matching method of the setClick
 * callback passed to the constructor. The constructor inflates and wires the view, so the dialog
 * is ready before show is called. show then stretches the window to full width.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.self_discipline_lib.R;

public class TimeBottomBtnDialog extends Dialog {


    Context mContext;
    /**
     * Receiver of the button choices. It may be null, and then a button only dismisses the dialog.
     */
    private setClick mClick;

    public TimeBottomBtnDialog(@NonNull Context context, setClick mCallback) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        this.mClick = mCallback;
        initView();
    }

    /**
     * Inflates dialog_bottom_btn with no parent and anchors the window to the bottom with a
     * zero-dp vertical offset. It attaches one listener per button and only then installs the view
     * as the content.
     */
    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bottom_btn, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = DensityUtil.getInstance().dip2px(mContext, 0);
            dialogWindow.setAttributes(lp);
        }
        view.findViewById(R.id.tv_btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. All four buttons follow this
                // order.
                dismiss();
                if (mClick != null) {
                    mClick.onStop();
                }
            }
        });
        view.findViewById(R.id.tv_btn_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.onEnd();
                }
            }
        });
        view.findViewById(R.id.tv_btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.onChange();
                }
            }
        });
        view.findViewById(R.id.tv_btn_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.onTimeMode();
                }
            }
        });
        setContentView(view);

    }

    /**
     * These values are applied after super.show() and override the size the style gave the window.
     * The sheet therefore spans the full width and is only as tall as its content.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        lp.gravity = Gravity.BOTTOM; // 设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);// 一定要设置这个属性，否则会填充不了全屏
        getWindow().setAttributes(lp);
    }

    /**
     * The View argument is unused; the method only dismisses.
     */
    public void close(View view) {
        dismiss();
    }


    /**
     * Callback for the four buttons. A click calls exactly one of these methods, after the dialog
     * is dismissed.
     */
    public interface setClick {
        /**
         * 停止
         */
        void onStop();

        //结束
        void onEnd();

        /**
         * 切换模式
         */
        void onChange();

        /**
         * 时间模式
         */

        void onTimeMode();
    }

}
