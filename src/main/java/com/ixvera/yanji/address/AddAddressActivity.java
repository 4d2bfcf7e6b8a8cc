/*
 * Edits one address held in mBean. An "address_id" extra selects edit mode, which shows the delete
 * button and fetches the detail; both modes fetch the tag list. The two presenter callbacks may
 * arrive in either order, so the chosen tag name is kept in mBean and reapplied when the tags
 * arrive. The region picker writes names and ids straight into mBean. Save copies the text fields
 * in, validates them, then calls addAddress or editAddress depending on whether address_id is
 * empty.
 */
package com.ixvera.yanji.address;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.yanji.address.bean.AddAddressBean;
import com.ixvera.yanji.address.bean.AddressListBean;
import com.ixvera.yanji.address.bean.AddressTagBean;
import com.ixvera.yanji.address.pop.TagInputPopup;
import com.ixvera.yanji.address.presenter.AddressPresenter;
import com.ixvera.yanji.address.utils.CityUtil;

import java.util.List;

/**
 * 新增/编辑收货地址。带 "address_id" 时为编辑：先加载详情，可删除。
 */
public class AddAddressActivity extends BaseActivity implements AddressPresenter.IAddAddressView {

    private AddressPresenter mPresenter;
    private CommonQuickAdapter<AddressTagBean> mTagAdapter;
    private final AddAddressBean mBean = new AddAddressBean();
    private EditText edtName, edtMobile, edtAddress;
    private TextView tvRegion;
    private CheckBox cbDefault;
    private RadioGroup rgSex;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViewsAndEvents() {
        mBean.setAddress_id(getIntent().getStringExtra("address_id"));
        // Null and empty extras both mean add mode; save uses the same test to choose between
        // addAddress and editAddress.
        boolean edit = !TextUtils.isEmpty(mBean.getAddress_id());
        initTitle(edit ? "编辑收货地址" : "新增收货地址");
        edtName = findViewById(R.id.edt_name);
        edtMobile = findViewById(R.id.edt_mobile);
        edtAddress = findViewById(R.id.edt_address);
        tvRegion = findViewById(R.id.tv_region);
        cbDefault = findViewById(R.id.cb_default);
        rgSex = findViewById(R.id.rg_sex);
        mPresenter = new AddressPresenter(this, this);

        mTagAdapter = new CommonQuickAdapter<AddressTagBean>(R.layout.item_address_tag) {
            @Override
            protected void convert(BaseViewHolder helper, AddressTagBean item) {
                helper.setText(R.id.tv_tag, item.name);
                helper.getView(R.id.tv_tag).setSelected(item.isSelected);
            }
        };
        // 单选：再次点击取消
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTagAdapter.getItemCount(); i++) {
                AddressTagBean tag = mTagAdapter.getItem(i);
                // Only the tapped row can end up selected, and it flips. Tapping A while A is
                // selected leaves none selected; tapping B selects B and clears A.
                tag.isSelected = i == position && !tag.isSelected;
            }
            mTagAdapter.notifyDataSetChanged();
        });
        ((RecyclerView) findViewById(R.id.rv_tags)).setAdapter(mTagAdapter);

        findViewById(R.id.tv_add_tag).setOnClickListener(v -> {
            TagInputPopup popup = new TagInputPopup(this);
            popup.setOnBackListener(content -> {
                // The new tag is sent to the presenter and also shown and selected at once,
                // without waiting for the tag list to reload.
                mPresenter.addAddressTag(content);
                AddressTagBean tag = new AddressTagBean();
                tag.name = content;
                mTagAdapter.addData(tag);
                selectTag(content);
            });
            popup.show();
        });
        tvRegion.setOnClickListener(v -> chooseRegion());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        TextView tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setVisibility(edit ? TextView.VISIBLE : TextView.GONE);
        tvDelete.setOnClickListener(v -> mPresenter.deleteAddress(mBean.getAddress_id()));

        mPresenter.getAddressTagList();
        if (edit) {
            mPresenter.getAddressDetail(mBean.getAddress_id());
        }
    }

    private void chooseRegion() {
        // City data is loaded on first use; if it is still null after loading, the picker doesn't
        // open.
        if (CityUtil.getInstance().getCityList() == null) {
            CityUtil.getInstance().getCityData(this);
        }
        List<ProvinceBean> data = CityUtil.getInstance().getCityList();
        if (data == null) {
            return;
        }
        // 省、市、区三级滚轮（与时间选择共用的三级选择器）
        PickerUtil.getInstance().initDatePicker(this, data, new PickerUtil.OnCityClickListener() {
            @Override
            public void onCityClick(AddressInfo info) {
                // Names and ids are stored together in mBean; the text set on tvRegion is only for
                // display.
                mBean.setProvince(info.proviceName);
                mBean.provinceId = info.province_id;
                mBean.setCity(info.cityName);
                mBean.cityId = info.city_id;
                mBean.setDistrict(info.districtName);
                mBean.areaId = info.district_id;
                tvRegion.setText(info.proviceName + " " + info.cityName + " " + info.districtName);
            }
        }).show();
    }

    private void save() {
        mBean.setName(edtName.getText().toString().trim());
        mBean.setMobile(edtMobile.getText().toString().trim());
        mBean.setAddress(edtAddress.getText().toString().trim());
        mBean.setIs_default(cbDefault.isChecked() ? 1 : 0);
        // Any state other than rb_woman, including nothing checked, is sent as "1".
        mBean.setSex(rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? "2" : "1");
        // Cleared first, so an empty label is submitted when no tag is selected; otherwise the
        // selected tag's name is used.
        mBean.setLabelName("");
        for (AddressTagBean tag : mTagAdapter.getData()) {
            if (tag.isSelected) {
                mBean.setLabelName(tag.name);
            }
        }
        // Checks run in order and stop at the first empty field; the region check looks only at
        // the province name.
        if (TextUtils.isEmpty(mBean.getName())) {
            toast("请输入收货人姓名");
        } else if (TextUtils.isEmpty(mBean.getMobile())) {
            toast("请输入手机号");
        } else if (TextUtils.isEmpty(mBean.getProvince())) {
            toast("请选择所在地区");
        } else if (TextUtils.isEmpty(mBean.getAddress())) {
            toast("请输入详细地址");
        } else if (TextUtils.isEmpty(mBean.getAddress_id())) {
            mPresenter.addAddress(mBean);
        } else {
            mPresenter.editAddress(mBean);
        }
    }

    @Override
    public void addAddressSuccess() {
        toast("保存成功");
        finish();
    }

    @Override
    public void deleteAddressSuccess() {
        toast("删除成功");
        finish();
    }

    @Override
    public void getAddressDetail(AddressListBean bean) {
        // Name, mobile and address go into the inputs rather than mBean, because save reads them
        // back from the inputs.
        edtName.setText(bean.name);
        edtMobile.setText(bean.mobile);
        edtAddress.setText(bean.address);
        cbDefault.setChecked(bean.is_default == 1);
        rgSex.check("2".equals(bean.sex) ? R.id.rb_woman : R.id.rb_man);
        mBean.setProvince(bean.province);
        mBean.provinceId = bean.province_id;
        mBean.setCity(bean.city);
        mBean.cityId = bean.city_id;
        mBean.setDistrict(bean.district);
        mBean.areaId = bean.district_id;
        tvRegion.setText(bean.province + " " + bean.city + " " + bean.district);
        // If the tags haven't arrived yet, this only records the label in mBean, and
        // getAddressTagList selects it later.
        selectTag(bean.label_name);
    }

    @Override
    public void getAddressTagList(List<AddressTagBean> tagBeanList) {
        // Read before addNewData, because the new items arrive unselected and the chosen label
        // must be reapplied to them.
        String selected = mBean.getLabelName();
        mTagAdapter.addNewData(tagBeanList);
        selectTag(selected);
    }

    private void selectTag(String name) {
        mBean.setLabelName(name);
        for (AddressTagBean tag : mTagAdapter.getData()) {
            // Selection needs an exact name match; a null or empty name clears every selection.
            tag.isSelected = !TextUtils.isEmpty(name) && name.equals(tag.name);
        }
        mTagAdapter.notifyDataSetChanged();
    }
}
