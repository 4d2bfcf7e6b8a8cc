/*
 * Shows a non-cancelable dialog whose text view is filled with HTML content once a request started
 * in onCreate succeeds; the request goes to a server endpoint with category_id 75. The agree
 * button runs the optional setOnClick callback and then dismisses. Outside touches do nothing, but
 * the back key still closes the dialog through a key listener. A failed request is ignored, so the
 * layout's own text stays in place.
 */
package com.ixvera.yanji.tools_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.ToolsRequestApi;

public class GoldCoinDetailDialog extends AlertDialog {

    Activity mActivity;
    private setOnClick onclick;
    private TextView tv_gold_detail;

    public GoldCoinDetailDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gold_coin);
        // Must be assigned before getConfig runs, because the success callback writes into it.
        tv_gold_detail = findViewById(R.id.tv_gold_detail);
        TextView tv_garee = findViewById(R.id.tv_garee);
        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    // Dismisses whether or not a callback was given.
                    dismiss();
                }
            });
        }
        getConfig();

        // A transparent window background lets only the layout's own drawables show around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Clearing this flag lets the dialog's window interact with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCancelable(false) blocks the default back handling, so this listener is the
                // only way back closes the dialog; it matches the key code alone, so it fires for
                // both the press and the release event.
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

    public void close(View v) {
        dismiss();
    }

    public interface setOnClick {
        void onClick();
    }


    public void getConfig() {
        String endUrl = "/api/v1/5d63befcb25d9";

        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl(endUrl))
                .addParam("category_id", "75")
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {


                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        // Guards against an empty response or a missing payload; nothing changes
                        // in either case.
                        if (null != data && data.data != null) {
                            tv_gold_detail.setText(Html.fromHtml(data.data.getContent()));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });

    }
}
