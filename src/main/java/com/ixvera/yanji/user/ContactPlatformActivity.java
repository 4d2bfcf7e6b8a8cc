/*
 * Shows the platform's customer-service contacts from one request with code "operation": a
 * chat-account line that is copied to the clipboard when tapped, phone numbers that open the
 * dialer, operating hours, a QR image and a second image that a long press saves to the photo
 * album. initViewsAndEvents sets the title, top margin, adapter and listeners before it calls
 * getDet, so the listeners are in place by the time data arrives. platformBean stays null until a
 * successful response, and the copy handler checks it so taps before then do nothing.
 */
package com.ixvera.yanji.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.user.adapter.ServiceListAdapter;
import com.ixvera.yanji.user.bean.PlatformBean;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ContactPlatformActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.cl_bar)
    ConstraintLayout clBar;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    /**
     * Null until getDet succeeds; the tvWx click handler checks it before copying.
     */
    private PlatformBean platformBean;
    /**
     * Filled from the response's service list and read back by the item click to get the tapped
     * number.
     */
    private ServiceListAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acitivity_contact_platform;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("平台客服");

        addTopMargin(clBar);
        rvPhone.setAdapter(listAdapter = new ServiceListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself; any exception, such as no app handling the intent, only
                    // shows a toast.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listAdapter.getData().get(position).getService_phone()));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                } catch (Exception e) {
                    toast("此手机不支持拨打电话");
                    return;
                }
            }
        });

        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The drawable currently in ivImage, which is either the loaded logo or the
                // placeholder, is converted to a bitmap and saved as JPEG; a null return from
                // save2Album counts as failure.
                boolean saved = ImageUtils.save2Album(ImageUtils.drawable2Bitmap(ivImage.getDrawable()), Bitmap.CompressFormat.JPEG) != null;
                toast(saved ? "图片已保存，请前往系统相册查看" : "图片保存失败");
                // Returning true consumes the long press so no normal click is delivered after it.
                return true;
            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platformBean != null) {
                    ClipboardUtils.copyText(platformBean.getService_wechat());
                    toast("客服微信复制成功");
                }
            }
        });
        getDet();
    }

    @OnClick(R2.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    private void getDet() {
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "operation")
                .build().postAsync(true, new ICallback<BaseBean<PlatformBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlatformBean> data) {
                        // Responses that arrive while the activity is finishing are dropped
                        // instead of touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        // Requires both the success flag and a non-null body; otherwise
                        // platformBean stays null and the screen keeps its layout defaults.
                        if (data.isSucc() && data.getData() != null) {

                            platformBean = data.getData();
                            tvWx.setText("客服微信：" + platformBean.getService_wechat());
                            listAdapter.addNewData(platformBean.getService_list());
                            // The two operating-hours strings are shown on separate lines of one
                            // TextView.
                            tvTime.setText(platformBean.getOperating_hours1() + "\n" + platformBean.getOperating_hours2());
                            ImageLoader.loadNetImage(ContactPlatformActivity.this, platformBean.getKf_qrcode(), ivCode);
                            // The mipmap is passed as the placeholder image for the logo.
                            ImageLoader.loadNetImage(ContactPlatformActivity.this, platformBean.getKf_logo(), R.mipmap.bg_contact_platform_code, ivImage);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

}
