/*
 * Bubble popup that lists schools, majors or subjects from an InfoListResponse.Data, reports the
 * chosen label and id through a setOnClick callback, then closes. The type passed in picks the
 * layout and which of the three lists fills the adapter. Type 3 also shows two fixed text options,
 * which report their own trimmed text with id 0. ButterKnife binds the views in onCreate before
 * initAdapter runs, and initAdapter depends on that order.
 */
package com.ixvera.yanji.login.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.yanji.login.R;
import com.ixvera.yanji.login.bean.InfoListResponse;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class ListDialog extends BubbleAttachPopupView {

    Activity mActivity;
    private int mType;
    private InfoListResponse.Data mListData;
    private LoginListAdapter mAdapter;
    private setOnClick onclick;

    @BindView(R.id.rv_school_list)
    RecyclerView rv_school_list;
    @BindView(R.id.tv_self_school)
    TextView tv_self_school;
    @BindView(R.id.tv_stop_school)
    TextView tv_stop_school;

    public ListDialog(Activity activity, int type, InfoListResponse.Data listData, setOnClick onClick) {
        super(activity);
        this.onclick = onClick;
        mType = type;
        mListData = listData;
    }

    @Override
    protected int getImplLayoutId() {
        // Type 1 gets the school layout. Types 2 and 3, and any other value, get the general list
        // layout.
        return mType == 1 ? R.layout.dialog_login_list_shcool : R.layout.dialog_login_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before initAdapter, because the views are null until bound. The binding treats
        // all three views as required, so both layouts must contain them or binding throws.
        ButterKnife.bind(this);
        setBubbleBgColor(Color.parseColor("#FFFFFF"));
        setBubbleRadius(8);
        setArrowHeight(ConvertUtils.dp2px(3));
        setArrowWidth(ConvertUtils.dp2px(3));
        // Only the subject list shows the two fixed options. For other types they keep whatever
        // visibility the layout gives them.
        if (mType == 3) {
            tv_self_school.setVisibility(View.VISIBLE);
            tv_stop_school.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }


    /**
     * A fixed option reports its trimmed label with id 0 in place of a list item's id.
     */
    @OnClick({R.id.tv_self_school, R.id.tv_stop_school})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_self_school) {
            if (onclick != null) {
                onclick.onClick(tv_self_school.getText().toString().trim(), 0);
            }
            // The popup closes even when no callback was supplied.
            dismiss();
        } else if (id == R.id.tv_stop_school) {
            if (onclick != null) {
                onclick.onClick(tv_stop_school.getText().toString().trim(), 0);
            }
            dismiss();
        }
    }

    private void initAdapter() {
        mAdapter = new LoginListAdapter(mActivity);
        // This empty view is shown when the chosen list leaves the adapter with no items.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        rv_school_list.setAdapter(mAdapter);
        // A type other than 1, 2 or 3 adds no data, leaving only the empty view.
        if (mType == 1) {
            mAdapter.addNewData(mListData.school);
        } else if (mType == 2) {
            mAdapter.addNewData(mListData.major);
        } else if (mType == 3) {
            mAdapter.addNewData(mListData.subject);
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The label is read back from the row view, which LoginListAdapter.convert filled
                // with item.name. The id comes from the adapter item at the same position.
                TextView tv_school = view.findViewById(R.id.tv_school);
                if (onclick != null) {
                    onclick.onClick(tv_school.getText().toString().trim(), mAdapter.getItem(position).id);
                }
                dismiss();
            }
        });
    }

    /**
     * Callback that receives the chosen label and either the item's id or 0 for a fixed option.
     */
    public interface setOnClick {
        void onClick(String string, int id);
    }
}
