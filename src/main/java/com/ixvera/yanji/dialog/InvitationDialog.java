/*
 * Fetches a title and an HTML body from a server endpoint as soon as the dialog is created, and
 * shows them in a TextView and a WebView. Touches outside the dialog and the standard cancel path
 * are disabled, so it closes through its close icon, the back key or a dismiss call. A failed
 * request, or a response with another code, leaves both views as the layout set them.
 */
package com.ixvera.yanji.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.VipBean;
import com.ixvera.yanji.list_lib.ListsRequestApi;

public class InvitationDialog extends AlertDialog {

    private setOnClick onclick;
    private Activity mActivity;
    private WebView tv_detail;
    private TextView tv_title;

    public InvitationDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.onclick = onclick;
        this.mActivity = mActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation);
        tv_detail = findViewById(R.id.tv_detail);
        tv_title = findViewById(R.id.tv_title);
        ImageView iv_close = findViewById(R.id.iv_close);
        // The close icon is optional in the layout; without it, the back key is the remaining way
        // to close from the screen.
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        getDetail();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window work with the soft keyboard; AlertDialog
        // can set that flag when its default content has no text field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Because the dialog is not cancelable, this listener is what makes back close it. It
        // calls dismiss, so no cancel listener fires, and it consumes the key.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    /*获取详情*/
    public void getDetail() {
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", 4)
                .build()
                .postAsync(true, new ICallback<BaseBean<VipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VipBean> data) {
                        // Only code 1 with a non-null payload fills the views; the WebView renders
                        // content as HTML with no base URL.
                        if (data.code == 1 && data.data != null) {
                            tv_title.setText(data.data.name);
                            tv_detail.loadDataWithBaseURL(null, data.data.content, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    public interface setOnClick {
        void onClick();
    }
}
