/*
 * Shows the user's invitation card: the nickname and invitation code come from the account
 * manager, and one server request supplies a QR code image URL and a share link. The share link
 * fills the url field, which shareWx needs before either share button does anything. The save
 * button asks for storage permission, then writes the QR code image as currently drawn to the
 * photo album.
 */
package com.ixvera.yanji.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.WxShareUtils;
import com.ixvera.yanji.R;
import com.ixvera.yanji.UserRequestApi;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class InviteNowActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_var_code)
    TextView tv_var_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * QR code image URL from the server; empty until getDet succeeds.
     */
    private String ivCode = "";
    /**
     * Share link from the server; while it is empty, share taps are ignored.
     */
    private String url = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_now;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        tv_name.setText("邀请人昵称：" + AccountManger.getInstance().getUserInfo().getUser_nickname());
        tv_var_code.setText("邀请码：" + AccountManger.getInstance().getUserInfo().num);
        getDet();
    }

    @OnClick({R.id.tv_close, R.id.iv_back, R.id.tv_btn_wx, R.id.tv_btn_wx_friend, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_btn_wx:
                shareWx(true);
                break;
            case R.id.tv_btn_wx_friend:
                shareWx(false);
                break;
            case R.id.tv_save:
                // Storage permission is requested on each save tap; saving runs only in onGranted.
                XXPermissions.with(mActivity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The drawing cache holds the view's rendered pixels; it is copied into a
                        // new bitmap before the cache is disabled, because disabling it releases
                        // the cached bitmap.
                        iv_code.setDrawingCacheEnabled(true);
                        Bitmap bitmap=Bitmap.createBitmap(iv_code.getDrawingCache());
                        iv_code.setDrawingCacheEnabled(false);
                        // save2Album returns null on failure, which selects the failure message.
                        ToastUtils.showLong(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null ? "图片已保存,请前往手机相册查看" : "图片保存失败");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again, so the app's
                        // permission settings page is opened instead of asking again.
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                        } else {
                            ToastUtils.showLong("获取存储权限失败");
                        }
                    }
                });
                break;
        }
    }

    private void shareWx(boolean isFriend) {
        // The share link is set only by a successful getDet, so taps before then do nothing.
        if (!TextUtils.isEmpty(url)) {
            WxShareUtils.shareWeb(mActivity, isFriend, url, "Hello研友，和我一起自律考研呀！", "研迹，记录我的考研足迹～", ImageUtils.getBitmap(R.mipmap.ic_logo));
        }
    }


    private void getDet() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/5fe465c1a1967"))
                .build()
                .postAsync(true, new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.isSucc() && bean.getData() != null) {
                            // The data arrives as an untyped object, so it is turned back into
                            // JSON text and the qrcode_url and url keys are read from it.
                            ivCode = JSONUtils.getNoteJson(JSONUtils.toJsonString(bean.getData()), "qrcode_url");
                            url = JSONUtils.getNoteJson(JSONUtils.toJsonString(bean.getData()), "url");
                            // The QR image is loaded from the URL just read, so iv_code stays
                            // blank until this response arrives.
                            ImageLoader.loadNetImage(InviteNowActivity.this, ivCode, iv_code);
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
