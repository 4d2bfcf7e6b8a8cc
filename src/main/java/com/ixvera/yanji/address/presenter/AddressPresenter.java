/*
 * Sends the address and address-tag requests and hands their results back to a view interface.
 * Each call builds a request with ProRequest on the stored activity, adds form parameters and runs
 * it with postAsync, so results arrive later through ICallback. Each constructor stores only one
 * of the two view interfaces and leaves the other null: getAddressList and setDefaultAddress
 * report to IAddressView, getAddressDetail, addAddress, editAddress and getAddressTagList report
 * to IAddAddressView, and deleteAddress checks both. Most onFail handlers do nothing, so the view
 * hears nothing when those requests fail.
 */
package com.ixvera.yanji.address.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.yanji.AddressRequestApi;
import com.ixvera.yanji.address.bean.AddAddressBean;
import com.ixvera.yanji.address.bean.AddressListBean;
import com.ixvera.yanji.address.bean.AddressTagBean;

import java.util.List;

public class AddressPresenter {

    private Activity activity;
    private IAddressView iAddressView;
    private IAddAddressView iAddAddressView;


    /**
     * Callbacks for the address list; successRefresh follows a successful delete or set-default.
     */
    public interface IAddressView {
        void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> listBean);

        void getAddressListFailed();

        void successRefresh();
    }

    /**
     * Callbacks for adding or editing one address; addAddressSuccess serves both add and edit.
     */
    public interface IAddAddressView {
        void addAddressSuccess();

        void deleteAddressSuccess();

        void getAddressDetail(AddressListBean bean);

        void getAddressTagList(List<AddressTagBean> tagBeanList);
    }

    /**
     * Leaves iAddAddressView null; of the methods reporting to it, only deleteAddress checks for
     * that.
     */
    public AddressPresenter(Activity activity, IAddressView iAddressView) {
        this.activity = activity;
        this.iAddressView = iAddressView;
    }

    /**
     * Leaves iAddressView null; of the methods reporting to it, only deleteAddress checks for
     * that.
     */
    public AddressPresenter(Activity activity, IAddAddressView iAddAddressView) {
        this.activity = activity;
        this.iAddAddressView = iAddAddressView;
    }

    //获取地址详情
    public void getAddressDetail(String addressId) {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadc769e4f16"))
                .addParam("address_id", addressId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AddressListBean> data) {
                        // The view is called only when both the envelope and its data are present;
                        // otherwise nothing is reported.
                        if (data != null && data.data != null) {
                            iAddAddressView.getAddressDetail(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    // 获取地址列表
    public void getAddressList() {
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5cadcdd909c17"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<AddressListBean>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<List<AddressListBean>> listMyBaseResponse) {
                        // Any non-null response is forwarded without checking its status or data,
                        // leaving those checks to the view.
                        if (listMyBaseResponse != null) {
                            iAddressView.getAddressListSuccess(listMyBaseResponse);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request reaches the view as a null argument to
                        // getAddressListSuccess, so that method must accept null.
                        iAddressView.getAddressListSuccess(null);
                    }
                });
    }

    /**
     * Sends every field of bean as a form parameter; provinceId, cityId and areaId are read
     * directly, with areaId going out as district_id.
     */
    public void addAddress(AddAddressBean bean) {
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5cadb304426d8"))
                .addParam("name", bean.getName()) //收件人姓名
                .addParam("mobile", bean.getMobile()) //联系方式
                .addParam("is_default", bean.getIs_default()) //是否设置默认，0否，1是
                .addParam("address", bean.getAddress()) //具体地址
                .addParam("district", bean.getDistrict()) //所在地区县名称
                .addParam("city", bean.getCity()) //所在地--市名称
                .addParam("province", bean.getProvince()) //所在地省名称
                .addParam("province_id", bean.provinceId)
                .addParam("city_id", bean.cityId)
                .addParam("district_id", bean.areaId)
                .addParam("sex", bean.getSex())
                .addParam("label_name", bean.getLabelName())
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Success is judged by isSucc() here, while deleteAddress and
                        // setDefaultAddress test code == 1.
                        if (data != null && data.isSucc()) {
                            iAddAddressView.addAddressSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //编辑地址
    public void editAddress(AddAddressBean bean) {
        // Same parameters as addAddress plus address_id, and success is reported through
        // addAddressSuccess as well.
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5cadcf462e1ad"))
                .addParam("address_id", bean.getAddress_id())
                .addParam("name", bean.getName())
                .addParam("mobile", bean.getMobile())
                .addParam("is_default", bean.getIs_default())
                .addParam("address", bean.getAddress())
                .addParam("district", bean.getDistrict())
                .addParam("city", bean.getCity())
                .addParam("province", bean.getProvince())
                .addParam("province_id", bean.provinceId)
                .addParam("city_id", bean.cityId)
                .addParam("district_id", bean.areaId)
                .addParam("sex", bean.getSex())
                .addParam("label_name", bean.getLabelName())
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null && data.isSucc()) {
                            iAddAddressView.addAddressSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //删除地址
    public void deleteAddress(String addressId) {
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5cadd0d3a0c93"))
                .addParam("address_ids", addressId)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Only code 1 counts as success; each view that was set is told, so a
                        // presenter built with either constructor can delete.
                        if (data != null && data.code == 1) {
                            if (iAddAddressView != null) {
                                iAddAddressView.deleteAddressSuccess();
                            }
                            if (iAddressView != null) {
                                iAddressView.successRefresh();
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public void setDefaultAddress(String addressId) {
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5ff5902086b3a"))
                .addParam("address_id", addressId)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Only code 1 triggers successRefresh; iAddressView is not null-checked
                        // here, so this needs the IAddressView constructor.
                        if (data != null && data.code == 1) {
                            iAddressView.successRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //获取地址标签列表
    public void getAddressTagList() {
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/5ff6859e3c4fd"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<AddressTagBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AddressTagBean>> data) {
                        // A null envelope or null list is ignored; an empty list is still passed
                        // to the view.
                        if (data != null && data.data != null) {
                            iAddAddressView.getAddressTagList(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 添加地址标签
     */
    public void addAddressTag(String tag){
        // Sends the tag text as the tag parameter; neither callback reports back to any view.
        ProRequest.get(activity).setUrl(AddressRequestApi.getUrl("/api/v1/60f63b81ea51d"))
                .addParam("tag",tag)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
