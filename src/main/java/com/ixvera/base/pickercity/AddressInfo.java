package com.ixvera.base.pickercity;

/**
 * What a picker returned: the names and ids picked on each wheel (province/city/district, or
 * day/hour/minute for the time picker).
 */
public class AddressInfo {

    public String proviceName;
    public String province_id;
    public String cityName;
    public String city_id;
    public String districtName;
    public String district_id;
}
