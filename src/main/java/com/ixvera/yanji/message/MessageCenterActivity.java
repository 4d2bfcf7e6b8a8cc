/*
 * Shows one row per message type and fills the list from a server request each time the screen
 * resumes. Tapping a row opens SysMsgListActivity with that row's msg_type in the bundle under the
 * key "Type".
 */
package com.ixvera.yanji.message;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.yanji.MessageRequestApi;
import com.ixvera.yanji.message.adapter.SysMsgAdapter;
import com.ixvera.yanji.message.bean.MsgListBean;

import java.util.List;

/**
 * 消息中心：各类消息的未读数和最新一条，点击进入该类消息列表
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * Created in initViewsAndEvents and filled by the resume request; the click handler reads its
     * rows by position.
     */
    private SysMsgAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息中心");
        mAdapter = new SysMsgAdapter();
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", mAdapter.getItem(position).msg_type);
            openActivity(SysMsgListActivity.class, bundle);
        });
        ((RecyclerView) findViewById(R.id.rv_content)).setAdapter(mAdapter);
    }

    /**
     * Android also calls onResume when the screen is first shown, so this is the only place the
     * list is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从消息列表返回后刷新未读数
        ProRequest.get(this).setUrl(MessageRequestApi.getUrl(MessageRequestApi.URL_GET_SYSTEM_MSG_TYPE)).build()
                .postAsync(new ICallback<BaseBean<List<MsgListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MsgListBean>> data) {
                        // The reply can arrive after the user has left, so the adapter is touched
                        // only while the activity is not finishing and only for a successful
                        // response.
                        if (!isFinishing() && data.isSucc()) {
                            mAdapter.addNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
