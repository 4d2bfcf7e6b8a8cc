/*
 * Response wrapper whose data payload carries a province id and a city id, both as strings.
 */
package com.ixvera.yanji.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class AddressResponse extends BaseResponse {

    public AddressData data;

    public class AddressData implements Serializable {
        public String province_id;
        public String city_id;
    }
}
