/*
 * Loads region trees from bundled asset files into a lazily created singleton. getCityData parses
 * one JSON asset through CityResponse, and getSixCityData parses a nested list of
 * value/label/children nodes and converts it to ProvinceBean, CityBean and AreaBean levels; both
 * replace mData, which getCityList returns, so the most recent load wins and getCityList returns
 * null until one has run. getHourData applies the same three-level conversion to another asset but
 * fills its own list and returns it. All loaders read and parse synchronously on the calling
 * thread.
 */
package com.ixvera.yanji.address.utils;

import android.app.Activity;

import com.ixvera.base.pickercity.bean.AreaBean;
import com.ixvera.base.pickercity.bean.CityBean;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.pickercity.bean.SixProvinceBean;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.yanji.address.utils.bean.CityResponse;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityUtil {
    private List<ProvinceBean> mData;

    private static CityUtil instance;
    /**
     * Reused on every getHourData call: cleared and refilled, so a list returned earlier changes
     * with the next call.
     */
    List<ProvinceBean> mDataTime = new ArrayList<>();


    /**
     * The first call creates the instance under a class lock; later calls return it without
     * locking.
     */
    public static CityUtil getInstance() {
        if (instance == null) {
            synchronized (CityUtil.class) {
                if (instance == null) {
                    instance = new CityUtil();
                }
            }
        }
        return instance;
    }

    public void getCityData(Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open("address_city.json")))) {
            String line;
            // readLine drops line breaks, so lines are joined directly; JSON allows that between
            // tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            CityResponse cityResponse = JSONUtils.parseObject(stringBuilder.toString(),
                    CityResponse.class);
            // Reached only if reading and parsing succeed; any exception is caught below and mData
            // keeps its previous value.
            mData = cityResponse.data;
        } catch (Exception e) {

        }
    }

    public List<ProvinceBean> getHourData(Activity activity) {
        // Clearing first means an exception partway through returns only the provinces converted
        // before it.
        mDataTime.clear();
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(activity.getAssets().open("time_day.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

            List<SixProvinceBean> response = (List<SixProvinceBean>) JSONUtils.parseBean(stringBuilder.toString(), new TypeToken<List<SixProvinceBean>>() {
            }.getType());
            // Each top-level node becomes a province, its children cities and their children
            // areas; for example one node with two children of three children each yields one
            // ProvinceBean holding two CityBeans with three AreaBeans apiece.
            for (SixProvinceBean sixEntity : response) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.id = sixEntity.getValue();
                provinceBean.name = sixEntity.getLabel();

                List<CityBean> cityBeanList = new ArrayList<>();
                for (SixProvinceBean sixCityEntity : sixEntity.getChildren()) {
                    CityBean cityBean = new CityBean();
                    cityBean.id = sixCityEntity.getValue();
                    cityBean.name = sixCityEntity.getLabel();

                    List<AreaBean> areaBeanList = new ArrayList<>();
                    for (SixProvinceBean sixAreaEntity : sixCityEntity.getChildren()) {
                        AreaBean areaBean = new AreaBean();
                        areaBean.id = sixAreaEntity.getValue();
                        areaBean.name = sixAreaEntity.getLabel();
                        areaBeanList.add(areaBean);
                    }

                    cityBean.city = areaBeanList;
                    cityBeanList.add(cityBean);
                }

                provinceBean.city = cityBeanList;
                mDataTime.add(provinceBean);
            }
        } catch (Exception e) {

        }
        return mDataTime;
    }

    public void getSixCityData(Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open("六部省市区地址areadata.js")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

            List<SixProvinceBean> response = (List<SixProvinceBean>) JSONUtils.parseBean(stringBuilder.toString(), new TypeToken<List<SixProvinceBean>>() {
            }.getType());

            // mData is replaced before conversion, so a failure during the loop leaves it holding
            // the provinces added so far, while a failure reading or parsing the asset leaves the
            // old value.
            mData = new ArrayList<>();
            for (SixProvinceBean sixEntity : response) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.id = sixEntity.getValue();
                provinceBean.name = sixEntity.getLabel();

                List<CityBean> cityBeanList = new ArrayList<>();
                for (SixProvinceBean sixCityEntity : sixEntity.getChildren()) {
                    CityBean cityBean = new CityBean();
                    cityBean.id = sixCityEntity.getValue();
                    cityBean.name = sixCityEntity.getLabel();

                    List<AreaBean> areaBeanList = new ArrayList<>();
                    for (SixProvinceBean sixAreaEntity : sixCityEntity.getChildren()) {
                        AreaBean areaBean = new AreaBean();
                        areaBean.id = sixAreaEntity.getValue();
                        areaBean.name = sixAreaEntity.getLabel();
                        areaBeanList.add(areaBean);
                    }

                    cityBean.city = areaBeanList;
                    cityBeanList.add(cityBean);
                }

                provinceBean.city = cityBeanList;
                mData.add(provinceBean);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns null until getCityData or getSixCityData has assigned mData.
     */
    public List<ProvinceBean> getCityList() {
        return mData;
    }
}
