/*
 * Shows a study plan passed in through the intent and, on confirmation, submits it to the server.
 * Setup reads the serialized plan and an edit flag from the intent, then lists the plan's
 * subjects. It also flattens each subject's labels into nList, stopping at the placeholder label.
 * The agree click posts nList as dash-named JSON, together with the edit flag and the plan's start
 * and end dates. Cancel and back just close the screen.
 */
package com.ixvera.self_discipline_lib;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.adpter.PlanSeeAdapter;
import com.ixvera.self_discipline_lib.bean.NewPlanBean;
import com.ixvera.self_discipline_lib.bean.PlanListBean;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.SelfChangPagerEvent;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanSeeActivity extends BaseActivity {

    @BindView(R2.id.rv_list_see)
    RecyclerView rv_list_see;
    @BindView(R2.id.tv_title_date)
    TextView tv_title_date;

    private PlanSeeAdapter mListAdapter;
    private PlanListBean mData;
    /**
     * Defaults to 1 when the intent carries no "is_edit" extra, and is sent unchanged with the
     * submission.
     */
    private int is_edit = 1;
    /**
     * Filled during setup by getItemInfo and sent as the "plan" parameter; getItemInfo only
     * appends, so a second call would add a second copy of each entry.
     */
    List<NewPlanBean> nList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plan_see;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mData = (PlanListBean) intent.getSerializableExtra("Plan");
        is_edit = intent.getIntExtra("is_edit", 1);
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Relies on mData having already been read from the "Plan" extra, because the list, the
        // flattened plan and the title all come from it.
        mListAdapter = new PlanSeeAdapter(mActivity);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_list_see.setAdapter(mListAdapter);

        mListAdapter.addNewData(mData.subjects);
        getItemInfo();
        // The title is the plan's year field followed by a fixed suffix.
        tv_title_date.setText(mData.year + "日学习计划");
    }

    public List<PlanListBean.subjectsData> getSubjects() {
        List<PlanListBean.subjectsData> list = new ArrayList<>();
        for (PlanListBean.subjectsData item : mData.subjects) {
            for (PlanListBean.labelsData itemLabel : item.labels) {
                if (itemLabel.label_name.equals("点击此处选择标签")) {
                    // 移除空item
                    item.labels.remove(itemLabel);
                    break;
                } else {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     *重组提交计划
     */
    public void getItemInfo() {
        // Walks subjects and their labels in order, and within one subject the first label with
        // the placeholder text ends that subject. For example, labels [A, B, placeholder, C] give
        // entries for A and B only, C is dropped, and later subjects are still processed.
        for (PlanListBean.subjectsData item : mData.subjects) {
            for (PlanListBean.labelsData itemLabel : item.labels) {
                if (itemLabel.label_name.equals("点击此处选择标签")) {
                    break;
                } else {
                    NewPlanBean bean = new NewPlanBean();
                    bean.subject_id = item.id;
                    bean.label = itemLabel.label_name;
                    bean.learning_content = itemLabel.detail;
                    bean.estimate_finish_day = itemLabel.estimate_finish_day;
                    bean.color = itemLabel.color_id;
                    // Read from preferences for every entry, falling back to "0" when no info_id
                    // is stored.
                    bean.examination_info = SpUtils.getInstance(mActivity).getString("info_id", "0");
                    nList.add(bean);
                }
            }
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_garee, R2.id.iv_back})
    public void onViewClicked(View view) {
        // Cancel and back both close the screen without submitting; only tv_garee sends the plan.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_garee) {
            saveInfo();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 发布自律计划
     */
    public void saveInfo() {
        // The "plan" field carries nList serialized with toJson type 2, so it holds whatever
        // getItemInfo collected during setup.
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a6f28319258"))
                .addParam("plan", toJson(nList, 2))
                .addParam("is_edit", is_edit)//是否是编辑
                .addParam("valid_start_time", mData.plan_date)//有效期（开始日期）
                .addParam("valid_end_time", mData.date)//有效期（结束日期）
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only code 1 counts as success: it posts SelfChangPagerEvent(1) and
                        // closes the page. Any other code shows the server message, and a failed
                        // request shows its error message.
                        if (bean.code == 1) {
                            EventBus.getDefault().post(new SelfChangPagerEvent(1));
                            finish();
                        } else {
                            toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * desc:转json
     *
     * @param data 要转换的对象
     * @param type 1:默认Gson 2:字段名用短横线分隔
     */
    private String toJson(Object data, int type) {
        Gson gson;
        switch (type) {
            case 1:
                return new Gson().toJson(data);
            // With dash naming, Gson inserts dashes only at camelCase boundaries and lowercases
            // the result. The NewPlanBean fields set here are already lowercase with underscores,
            // so for example estimate_finish_day keeps its name.
            case 2:
                GsonBuilder builder = new GsonBuilder();
                /*设置为短横线 可以通过变量名, 输出一串 - 的Json数据*/
                builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES);
                gson = builder.create();
                return gson.toJson(data);
        }
        // Reached for any type other than 1 or 2.
        return "";
    }
}
