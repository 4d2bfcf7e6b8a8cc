/*
 * Fragment for the tools tab: it shows the user's silver and gold balances, a server-fed list in
 * rv_tool, and a blurred header background. Once the views are bound, initViewsAndEvents creates
 * the adapter and blurs a bundled image into lt_top's background. Each onResume refreshes the
 * balances, from the server when logged in and as zeros otherwise, then requests the list again
 * and hands it to the adapter. Tapping tv_detail opens a GoldCoinDetailDialog.
 */
package com.ixvera.yanji.tools_lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.adpter.ToolBtnAdapter;
import com.ixvera.yanji.tools_lib.bean.TooIBean;
import com.ixvera.yanji.tools_lib.dialog.GoldCoinDetailDialog;

public class ToolFragment extends BaseFragment {
    @BindView(R.id.tv_silver_coin)
    TextView tv_silver_coin;
    @BindView(R.id.tv_gold_coin)
    TextView tv_gold_coin;
    @BindView(R.id.rv_tool)
    RecyclerView rv_tool;
    @BindView(R.id.lt_top)
    LinearLayout lt_top;

    private ToolBtnAdapter mToolAdapter;

    @Override
    public void onResume() {
        super.onResume();
        if (AccountManger.getInstance().isLogin()) {
            getUserInfo();
        } else {
            // Strings are passed because TextView.setText(int) would read an int as a string
            // resource id.
            tv_silver_coin.setText("0");
            tv_gold_coin.setText("0");
        }
        // The list is fetched on every resume, whatever the login state.
        getDateList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tool;
    }

    @Override
    public void lazyInit(View rootView, Bundle arguments) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initAdapter();
        // The cast expects this mipmap to load as a BitmapDrawable; blur only reads this bitmap
        // and draws the result into a new one.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.iv_bg_tool_top_two)).getBitmap();
        blur(bitmap, lt_top);

    }

    private void applyBlur() {
        lt_top.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this);
        lt_top.buildDrawingCache();
        Bitmap bitmap = lt_top.getDrawingCache();
        blur(bitmap, lt_top);
    }

    /**
     * Copies bkg into a new ARGB_8888 bitmap of the same size, shifted by the view's left and top
     * offsets. It then blurs the copy in place with RenderScript's intrinsic blur at radius 16 and
     * sets it as the view's background.
     */
    private void blur(Bitmap bkg, View view) {
        float radius = 16;

        Bitmap overlay = Bitmap.createBitmap(bkg.getWidth(),
                bkg.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        // Shifting by the view's position moves the source up and left: with top = 40, the
        // source's top 40 rows fall outside overlay and its bottom 40 rows stay transparent.
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);

        RenderScript rs = RenderScript.create(mActivity);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        // The script uses the allocation's own element type, and the same allocation serves as
        // both input and output.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());
        blur.setInput(overlayAlloc);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, and 16 lies inside that range.
        blur.setRadius(radius);
        blur.forEach(overlayAlloc);
        // The blurred pixels must be copied back into overlay before it is wrapped as a drawable.
        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

        // Each blur call creates its own RenderScript context and releases it here.
        rs.destroy();

    }


    /**
     * Converts dp to pixels using the screen density and rounds positive results to the nearest
     * integer: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    protected int dp2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Has to run before any getDateList response arrives, because that callback adds data to
     * mToolAdapter.
     */
    private void initAdapter() {
        mToolAdapter = new ToolBtnAdapter(mActivity);
        mToolAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_tool.setAdapter(mToolAdapter);
    }

    @OnClick({R.id.tv_detail,})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_detail) {
            GoldCoinDetailDialog mDialog =new GoldCoinDetailDialog(mActivity, new GoldCoinDetailDialog.setOnClick() {
                @Override
                public void onClick() {

                }
            });
            mDialog.show();
        }
    }

    /**
     * Posts asynchronously to the tool-list path. Only a response with code 1 and non-null data
     * passes for_reference to the adapter; a failure leaves the list as it was.
     */
    public void getDateList() {
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl(ToolsRequestApi.URL_TOOL_GET_DATA))
                .build().postAsync(true, new ICallback<BaseBean<TooIBean>>() {
            @Override
            public void onSuccess(BaseBean<TooIBean> baseBean) {
                if (baseBean.code == 1) {
                    if (baseBean.data != null) {
                        mToolAdapter.addNewData(baseBean.data.for_reference);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

        });

    }

    /**
     * Reads the stored user's id, so it needs a logged-in account, and onResume calls it only in
     * that case. Both callbacks call hideProgress to end the loading state that setLoading(true)
     * starts.
     */
    private void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(ToolsRequestApi.getUrl(ToolsRequestApi.URL_USER_INFO))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .setLoading(true)
                .build().postAsync(true, new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> response) {
                hideProgress();
                if (response != null && response.data != null) {
                    // On success it saves info_id through SpUtils, replaces the cached account
                    // user, and shows the new balances; a null response or null data leaves the
                    // previous values on screen.
                    SpUtils.getInstance(mActivity).putString("info_id", response.data.getInfo_id());
                    AccountManger.getInstance().setUserInfo(response.data);
                    // Appending an empty string turns the number into text, so setText does not
                    // treat it as a resource id.
                    tv_gold_coin.setText(response.data.gold + "");
                    tv_silver_coin.setText(response.data.silver + "");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();
            }
        });
    }

}
