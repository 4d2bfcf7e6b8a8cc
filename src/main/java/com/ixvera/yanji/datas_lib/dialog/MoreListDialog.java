/*
 * Shows a list of ListBean items inside a white bubble popup attached to an anchor view, and
 * reports the id of the tapped item through setOnClick before closing. The list comes in through
 * the constructor and is handed to the adapter once, in onCreate. On a tap the dialog calls back
 * first and dismisses second.
 */
package com.ixvera.yanji.datas_lib.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.yanji.datas_lib.R;
import com.ixvera.yanji.datas_lib.adapter.InfoListAdapter;
import com.ixvera.yanji.datas_lib.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.List;

public class MoreListDialog extends BubbleAttachPopupView {

    private List<ListBean> mListBean = null;
    private InfoListAdapter mAdapter;
    private setOnClick onclick;
    Activity mActivity;
    RecyclerView rv_info_list;

    /**
     * onclick may be null; taps then only close the popup.
     */
    public MoreListDialog(Activity context, List<ListBean> mListBean, setOnClick onclick) {
        super(context);
        this.onclick = onclick;
        this.mListBean = mListBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_data_more_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv_info_list = findViewById(R.id.rv_info_list);
        ButterKnife.bind(this);
        setBubbleBgColor(Color.parseColor("#FFFFFF"));
        // The radius is passed as a raw 8, while the arrow height and width are converted from 3
        // dp to pixels.
        setBubbleRadius(8);
        setArrowHeight(ConvertUtils.dp2px(3));
        setArrowWidth(ConvertUtils.dp2px(3));
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new InfoListAdapter(mActivity);
        // The empty view comes from another module's R class and shows when the adapter holds no
        // items, including when an empty list was passed in.
        mAdapter.setEmptyView(com.ixvera.yanji.login.R.layout.layout_information_view_no_data);
        rv_info_list.setAdapter(mAdapter);
        mAdapter.addNewData(mListBean);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onclick != null) {
                    // getItem(position) returns the ListBean in that row, so the callback receives
                    // its id field, not the row position.
                    onclick.onClick(mAdapter.getItem(position).id);
                }
                dismiss();
            }
        });
    }

    public interface setOnClick {
        void onClick(int id);
    }
}
