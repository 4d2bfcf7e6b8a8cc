/*
 * Screen where the user picks one filter for the data tab (all subjects, one subject or one label)
 * and hands it back to the screen that opened it. The caller's current choice arrives in the
 * bundle and is shown in tv_isok on a coloured background. getList then loads the subjects and
 * labels for info_id into two lists. Tapping a row updates the four isSelect_ fields and the
 * preview. Tapping tv_garee returns those four values with RESULT_OK and closes the screen.
 */
package com.ixvera.yanji.datas_lib;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.datas_lib.adapter.ChoiceItemAdapter;
import com.ixvera.yanji.datas_lib.bean.ChoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ChoiceActivity extends BaseActivity {

    @BindView(R.id.rv_list_label)
    RecyclerView rv_list_label;
    @BindView(R.id.tv_garee)
    TextView tv_garee;
    @BindView(R.id.tv_isok)
    TextView tv_isok;
    @BindView(R.id.rv_list_subject)
    RecyclerView rv_list_subject;

    /**
     * These four fields are the selection that gets returned; getBundleData replaces their
     * defaults with the caller's values.
     */
    private String isSelect_name = "所有科目";
    private String isSelect_id="";
    private  String isSelect_color="#77a7be";
    private  String isSelect_Sub="0";//0所有科目1学科2标签
    /**
     * The exam attempt the data tab is showing, passed in by DatasFragment.
     */
    private String info_id;
    ChoiceItemAdapter mAdapter;
    ChoiceItemAdapter mLabelAdapter;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Each key is read with getString, so the extras the caller sends decide the first preview
        // in initViewsAndEvents.
        isSelect_name = bundle.getString("choice_name");
        isSelect_id = bundle.getString("choice_id");
        isSelect_Sub = bundle.getString("choice_sub");
        isSelect_color = bundle.getString("choice_color");
        info_id = bundle.getString("info_id");

    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_choice;
    }

    @Override
    protected void initViewsAndEvents() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .init();
        // mutate() gives this view its own drawable copy, so the recolour does not change other
        // views that share the same background resource. The cast expects the layout to give
        // tv_isok a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) tv_isok.getBackground().mutate();
        drawable.setColor(Color.parseColor(isSelect_color));
        tv_isok.setBackground(drawable);
        tv_isok.setText(isSelect_name);
        mAdapter = new ChoiceItemAdapter(mActivity);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_subject.setAdapter(mAdapter);
        // Subject row taps. The synthetic row with id -1 switches to the all-subjects mode "0" and
        // leaves isSelect_id at its previous value. Any other row sets mode "1" and its id; for
        // example, a subject with id 12 gives isSelect_id "12".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (mAdapter.getData().get(position).id == -1) {
                    tv_isok.setText("所有科目");
                    isSelect_name = "所有科目";
                    isSelect_Sub="0";

                } else {
                    tv_isok.setText(mAdapter.getData().get(position).name);
                    isSelect_id = "" + mAdapter.getData().get(position).id;
                    isSelect_Sub="1";
                    isSelect_name =mAdapter.getData().get(position).name;
                }

                // Colour comes from the tapped row in both branches, so the synthetic row supplies
                // "#77a7be".
                isSelect_color = mAdapter.getData().get(position).color;
                GradientDrawable drawable = (GradientDrawable) tv_isok.getBackground().mutate();
                drawable.setColor(Color.parseColor(mAdapter.getData().get(position).color));
                tv_isok.setBackground(drawable);
                // After any pick, tv_garee switches to the filled style with white text.
                tv_garee.setBackgroundResource(R.drawable.bg_77a7be_btn_597c93);
                tv_garee.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });
        mLabelAdapter = new ChoiceItemAdapter(mActivity);
        mLabelAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_label.setAdapter(mLabelAdapter);
        // Label row taps always set mode "2" together with the label's id, name and colour.
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tv_isok.setText(mLabelAdapter.getData().get(position).name);
                isSelect_name =mLabelAdapter.getData().get(position).name;
                isSelect_id = "" + mLabelAdapter.getData().get(position).id;
                isSelect_color = mLabelAdapter.getData().get(position).color;
                GradientDrawable drawable = (GradientDrawable) tv_isok.getBackground().mutate();
                drawable.setColor(Color.parseColor(mLabelAdapter.getData().get(position).color));
                tv_isok.setBackground(drawable);
                isSelect_Sub="2";
                tv_garee.setBackgroundResource(R.drawable.bg_77a7be_btn_597c93);
                tv_garee.setTextColor(Color.parseColor("#FFFFFF"));


            }
        });

        // Both lists start empty and are filled only when this request succeeds.
        getList();

    }

    @OnClick({R.id.iv_back, R.id.tv_garee})
    public void onViewClicked(View view) {
        // The back button closes the screen without setting a result. tv_garee packs the current
        // selection into the result intent under the same four keys each time.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_garee) {
            Intent intent = new Intent();
            intent.putExtra("isSelect_id", isSelect_id);
            intent.putExtra("isSelect_Sub", isSelect_Sub);
            intent.putExtra("isSelect_name", isSelect_name);
            intent.putExtra("isSelect_color",isSelect_color);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Requests the subject and label lists for info_id. On success, a synthetic "all subjects" row
     * is put in front of the subjects, and the labels go to the second list as they arrive. onFail
     * does nothing, so the lists keep their empty views.
     */
    private void getList() {
        String url = "/api/v1/62bfbc44e8084";
        ProRequest.get(mActivity).setUrl(DatasRequestApi.getUrl(url))
                .addParam("info_id", info_id)
                .build().postAsync(new ICallback<BaseBean<ChoiceBean>>() {
            @Override
            public void onSuccess(BaseBean<ChoiceBean> data) {
                if (data != null && data.data != null) {
                    if (data.data.subjects != null) {
                        // A new list is built so the synthetic row comes first, at position 0,
                        // which is the row the click handler checks for id -1.
                        List<ChoiceBean.dataData> list=new ArrayList<>();
                        ChoiceBean.dataData dataLabel=new ChoiceBean.dataData();
                        dataLabel.name="所有科目(默认)";
                        dataLabel.id=-1;
                        dataLabel.color="#77a7be";
                        list.add(dataLabel);
                        list.addAll(data.data.subjects);

                        mAdapter.addNewData(list);

                    }
                    if (data.data.labels != null) {
                        mLabelAdapter.addNewData(data.data.labels);
                    } else {
                        // When labels is null the empty-data view is set again instead of adding
                        // rows.
                        mLabelAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                }


            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
}
