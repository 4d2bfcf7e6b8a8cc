/*
 * Response body that adds a list of ProvinceBean to the BaseResponse fields.
 */
package com.ixvera.yanji.address.utils.bean;

import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

public class CityResponse extends BaseResponse {



    public List<ProvinceBean> data;


}
