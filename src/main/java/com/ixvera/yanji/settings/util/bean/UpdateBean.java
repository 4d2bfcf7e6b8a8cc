/*
 * Serializable record of one update entry from the server; version is compared numerically, and
 * url feeds the download.
 */
package com.ixvera.yanji.settings.util.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    public String app_name;
    public String version;
    public String version_name;
    public String readme;
    public int is_force;                //是否强制更新 1是 0否
    public String url;
    public String app_type;
    public String app_size;
    public String app_ios_download;
}
