/*
 * Carries a list of platform reward log entries; each Logs entry exposes its remark, create_time
 * and rmoney as read-only strings, with no setters.
 */
package com.ixvera.yanji.distribution.bean;

import java.util.List;

/**
 * 平台奖励记录
 */
public class PlatformRewardsBean {
    public List<Logs> logs;

    public static class Logs {
        private String remark;
        private String create_time;
        private String rmoney;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRmoney() {
            return rmoney;
        }
    }
}
