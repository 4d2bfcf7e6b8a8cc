/*
 * Detail page that shows a fixed default avatar and, once its views are set up, fills tv_detail
 * with HTML fetched from the server. Its button leaves the page by popping the fragment back stack
 * and posts a ListChangPagerEvent with true on EventBus for other listeners.
 */
package com.ixvera.yanji.list_lib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.ListChangPagerEvent;
import com.ixvera.yanji.list_lib.ListsRequestApi;
import com.ixvera.yanji.list_lib.R;

import org.greenrobot.eventbus.EventBus;

public class DetailFragment extends BaseFragment {

    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_detail;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View mRootView, Bundle savedInstanceState) {

        // getDateList writes into iv_header and, on success, into tv_detail, so these views must
        // be bound before it runs.
        getDateList();
    }

    @OnClick({R.id.tv_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn) {
            // popBackStack only schedules the pop, so this fragment is still attached when the
            // event is posted.
            getFragmentManager().popBackStack();
            EventBus.getDefault().post(new ListChangPagerEvent(true));
        }
    }

    public void getDateList() {
        String p_icon = "http://static.example//static/admin/images/user_none.png";
        ImageLoader.loadNetImage(mActivity, p_icon, R.mipmap.ava_default, iv_header);
        ProRequest.get(mActivity).setUrl(ListsRequestApi.getUrl("/api/v1/62c00f12cb200")).build().postAsync(true, new ICallback<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                // The response body is applied only when code equals 1 and data is non-null; any
                // other result leaves tv_detail unchanged.
                if (data.code == 1 && data.data != null) {
                    HtmlFromUtils.setTextFromHtml(mActivity, tv_detail, data.data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
