/*
 * Looks up a user by the number typed in et_id and then follows that user, all inside one dialog.
 * A single button, tvGaree, drives the flow through its current label. While no result is shown it
 * searches. After a hit it reads either as the follow prompt or as the followed state, and the
 * follow request reuses the result stored in mLoveBean. After a successful follow the caller is
 * told through setOnClick and the dialog closes.
 */
package com.ixvera.yanji.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.R;
import com.ixvera.yanji.bean.LoveBean;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.blankj.utilcode.util.ToastUtils;

public class SearchIDDialog extends AlertDialog {

    private setOnClick onclick;
    Activity mActivity;
    private EditText et_id;
    private LinearLayout lt_serch;
    private TextView tv_title, tv_love, tv_name, tv_name_stu;
    private CircleImageView iv_header;
    private TextView tvGaree;
    private RelativeLayout rt_layout;
    /**
     * Assigned by getUserInfo on a successful search and read by addInfo for its user_id
     * parameter; null until then.
     */
    private LoveBean mLoveBean;

    public SearchIDDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.onclick = onclick;
        this.mActivity = mActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_id);
        rt_layout = findViewById(R.id.rt_layout);
        lt_serch = findViewById(R.id.lt_serch);
        tv_title = findViewById(R.id.tv_title);
        tv_name_stu = findViewById(R.id.tv_name_stu);

        tv_love = findViewById(R.id.tv_love);
        tv_name = findViewById(R.id.tv_name);
        et_id = findViewById(R.id.et_id);
        iv_header = findViewById(R.id.iv_header);
        ImageView iv_close = findViewById(R.id.iv_close);
        tvGaree = findViewById(R.id.tv_garee);
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (tvGaree != null) {
            tvGaree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The label is the state: "添加关注" runs the follow request, "已关注" only toasts,
                    // and any other label, such as the one the layout starts with, runs a search.
                    if (tvGaree.getText().toString().trim().equals("添加关注")) {
                        // In this class the label becomes "添加关注" only inside getUserInfo, after
                        // mLoveBean is assigned, and addInfo depends on that.
                        addInfo();
                    } else if (tvGaree.getText().toString().trim().equals("已关注")) {
                        ToastUtils.showShort("已关注");
                    } else {
                        // Empty or whitespace-only input shows a toast and sends no request.
                        if (TextUtils.isEmpty(et_id.getText().toString().trim())) {
                            ToastUtils.showShort("请输入要搜索内容");
                            return;
                        }
                        getUserInfo();
                    }
                }
            });
        }


        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for et_id; AlertDialog can
        // set that flag when its default content has no text field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Back still closes the dialog through this listener even though the dialog is not
        // cancelable; dismiss skips any cancel listener, and the key is consumed.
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

    /**
     * Sends the trimmed et_id text as num; the click handler rejects empty input first, but a
     * direct call does not check.
     */
    public void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/62c7e52a595b0"))
                .addParam("num", et_id.getText().toString().trim())
                .build()
                .postAsync(true, new ICallback<BaseBean<LoveBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoveBean> data) {
                        // A code other than 1, a null payload or a network failure changes nothing
                        // on screen and shows no message.
                        if (data.code == 1 && data.data != null) {
                            mLoveBean = data.data;
                            if (mLoveBean.info_id != null) {
                                // After a hit the button shows one of the two follow labels, so
                                // the click handler will not search again while this dialog is
                                // open.
                                rt_layout.setVisibility(View.VISIBLE);
                                tv_title.setVisibility(View.VISIBLE);
                                lt_serch.setVisibility(View.GONE);
                                ImageLoader.loadNetImage(mActivity, data.data.head_img, R.mipmap.ava_default, iv_header);
                                // Appending "" turns a null nickname into the text "null" instead
                                // of throwing.
                                tv_name.setText(data.data.user_nickname + "");
                                // For a count of 12 the text reads "记录12天".
                                tv_love.setText("记录" + data.data.count + "天");
                                // An is_fans value of 0 shows the follow prompt in white text; any
                                // other value shows the followed state in black text.
                                if (data.data.is_fans == 0) {
                                    tvGaree.setBackgroundResource(R.drawable.bg_77a7be_btn_597c93);
                                    tvGaree.setText("添加关注");
                                    tvGaree.setTextColor(Color.parseColor("#FFFFFF"));
                                } else {
                                    tvGaree.setBackgroundResource(R.drawable.bg_danlan_22);
                                    tvGaree.setText("已关注");
                                    tvGaree.setTextColor(Color.parseColor("#000000"));
                                }
                            } else {
                                ToastUtils.showShort("没有该用户，请输入正确的研迹ID");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Needs mLoveBean to be set and sends its id as user_id. Only code 1 toasts, notifies the
     * caller and closes the dialog; other codes and failures leave it open with no message.
     */
    public void addInfo() {
        ProRequest.get(mActivity)
                .setUrl(ListsRequestApi.getUrl("/api/v1/5d7e38b5e7e31"))
                .addParam("user_id", mLoveBean.id)
                .build()
                .postAsync(true, new ICallback<BaseBean<LoveBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoveBean> data) {
                        if (data.code == 1) {
                            ToastUtils.showShort("关注成功");
                            if (onclick != null) {
                                // The callback runs before dismiss, so the caller learns of the
                                // follow while the dialog is still showing.
                                onclick.onClick();
                            }
                            dismiss();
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
