/*
 * Asks the user to confirm spending mGold gold coins on the item identified by mId, and shows that
 * cost next to the gold and silver counts cached by AccountManger. When cached gold is below the
 * cost, the tip views appear and the confirm button is hidden, leaving only the other buttons.
 * Confirming posts the id to a server endpoint; a response with code 1 subtracts the cost from the
 * cached gold and runs the callback, and any response or failure dismisses the dialog. Unlike the
 * other dialogs here, outside touches cancel it.
 */
package com.ixvera.yanji.tools_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.ToolsRequestApi;

import org.greenrobot.eventbus.EventBus;

public class UpDownCoinDialog extends AlertDialog {


    Activity mActivity;
    /**
     * Item id sent as the request's id parameter.
     */
    private String mId;
    private TextView tv_gold;
    private TextView tv_silver;
    private TextView tv_coin;
    /**
     * Cost shown in tv_coin, and subtracted from the cached gold after a successful purchase.
     */
    private int mGold;
    private TextView tv_tips;

    public UpDownCoinDialog(Activity mActivity, String id, int gold, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.mId = id;
        this.onclick = onclick;
        this.mGold = gold;
    }

    /**
     * Optional; invoked only after a purchase response with code 1.
     */
    private setOnClick onclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_down_cion);
        tv_gold = findViewById(R.id.tv_gold);
        tv_silver = findViewById(R.id.tv_silver);
        tv_coin = findViewById(R.id.tv_coin);
        tv_tips = findViewById(R.id.tv_tips);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_vip = findViewById(R.id.tv_vip);
        LinearLayout lt_coin_no = findViewById(R.id.lt_coin_no);

        tv_coin.setText(mGold + "枚");

        // Strict comparison: with 3 gold and a cost of 5 the tips show and tv_garee is hidden,
        // while with exactly 5 gold the button stays.
        if (AccountManger.getInstance().getUserInfo().gold < mGold) {
            tv_tips.setVisibility(View.VISIBLE);
            lt_coin_no.setVisibility(View.VISIBLE);
            tv_garee.setVisibility(View.GONE);
        }

        tv_gold.setText(AccountManger.getInstance().getUserInfo().gold + "");
        tv_silver.setText(AccountManger.getInstance().getUserInfo().silver + "");

        if (tv_ok != null) {
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (tv_vip != null) {
            tv_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a page-change event with argument 4 for subscribers elsewhere, then
                    // dismisses before finishing the activity so the dialog does not outlive its
                    // window.
                    EventBus.getDefault().post(new HomeChangPagerEvent(4));
                    dismiss();
                    mActivity.finish();
                }
            });
        }

        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends a request, and the dialog stays open until the response or
                    // failure arrives.
                    getImgList();
                }
            });
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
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

    public void close(View v) {
        dismiss();
    }

    public interface setOnClick {
        void onClick();
    }


    public void getImgList() {
        String endUrl = "/api/v1/62bd663a6ce30";

        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl(endUrl))
                .addParam("id", mId)
                .build()
                .postAsync(true,new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {

                        if (data.code == 1) {
                            // Only the local cached balance changes; with 5 gold and a cost of 5
                            // it becomes 0. No fresh balance is read from the response.
                            AccountManger.getInstance().getUserInfo().gold = AccountManger.getInstance().getUserInfo().gold - mGold;
                            if (onclick != null) {
                                onclick.onClick();
                            }
                        }

                        // Dismisses on every success response, including codes other than 1, which
                        // leave the balance and callback untouched.
                        dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        dismiss();
                    }
                });
    }
}
