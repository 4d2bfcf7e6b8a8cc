/*
 * Lists the user's addresses from the presenter and offers per-row actions: set default, edit and
 * delete. The list is fetched on each onResume. It is fetched again whenever the presenter calls
 * successRefresh after an action. The adapter's data is replaced only on a successful response.
 */
package com.ixvera.yanji.address;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.address.bean.AddressListBean;
import com.ixvera.yanji.address.presenter.AddressPresenter;

import java.util.List;

/**
 * 收货地址列表：设为默认、编辑、删除，底部新增地址
 */
public class AddressActivity extends BaseActivity implements AddressPresenter.IAddressView {

    private AddressPresenter mPresenter;
    private CommonQuickAdapter<AddressListBean> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("收货地址");
        mPresenter = new AddressPresenter(this, this);
        mAdapter = new CommonQuickAdapter<AddressListBean>(R.layout.item_address) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListBean item) {
                helper.setText(R.id.tv_name, item.name + "  " + item.mobile)
                        .setText(R.id.tv_address, item.province + item.city + item.district + item.address)
                        .setText(R.id.tv_label, item.label_name == null ? "" : item.label_name)
                        .setText(R.id.tv_set_default, item.is_default == 1 ? "默认地址" : "设为默认");
            }
        };
        // Registers the three row buttons. The handler below treats any child click that isn't
        // set-default or edit as delete.
        mAdapter.addChildClickViewIds(R.id.tv_set_default, R.id.tv_edit, R.id.tv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.tv_set_default) {
                // Skips the request when the row is already the default.
                if (bean.is_default != 1) {
                    mPresenter.setDefaultAddress(bean.id);
                }
            } else if (view.getId() == R.id.tv_edit) {
                Bundle bundle = new Bundle();
                // Opens the same route as the add button, plus the row's id under "address_id".
                bundle.putString("address_id", bean.id);
                routeActivity("/address/add", bundle);
            } else {
                mPresenter.deleteAddress(bean.id);
            }
        });
        // Shown when the loaded list is empty.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        ((RecyclerView) findViewById(R.id.rv_address)).setAdapter(mAdapter);
        findViewById(R.id.tv_add_address).setOnClickListener(v -> routeActivity("/address/add"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新增或编辑返回后重新加载
        mPresenter.getAddressList();
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> listBean) {
        // A null or failed response leaves the current rows as they are, and getAddressListFailed
        // changes nothing either.
        if (listBean != null && listBean.isSucc()) {
            mAdapter.addNewData(listBean.data);
        }
    }

    @Override
    public void getAddressListFailed() {
    }

    @Override
    public void successRefresh() {
        // Reloads the whole list after a presenter action so that the change shows.
        mPresenter.getAddressList();
    }
}
