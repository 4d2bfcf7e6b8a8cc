/*
 * Customer-service settings: one contact account, a list of named phone entries, two opening-hours
 * strings and two image strings, all read through getters.
 */
package com.ixvera.yanji.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 平台客服配置（code=operation）
 */
public class PlatformBean implements Serializable {

    private String service_wechat;
    private List<Service> service_list;
    /**
     * Opening hours arrive as two separate strings rather than a parsed range, so they can only be
     * shown as given.
     */
    private String operating_hours1;
    private String operating_hours2;
    private String kf_qrcode;
    private String kf_logo;

    public String getService_wechat() {
        return service_wechat;
    }

    public List<Service> getService_list() {
        return service_list;
    }

    public String getOperating_hours1() {
        return operating_hours1;
    }

    public String getOperating_hours2() {
        return operating_hours2;
    }

    public String getKf_qrcode() {
        return kf_qrcode;
    }

    public String getKf_logo() {
        return kf_logo;
    }

    public static class Service implements Serializable {
        private String name;
        private String service_phone;

        public String getName() {
            return name;
        }

        public String getService_phone() {
            return service_phone;
        }
    }
}
