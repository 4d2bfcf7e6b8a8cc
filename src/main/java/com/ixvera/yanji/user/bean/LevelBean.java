/*
 * Pairs the current user's totals and level (uinfo) with the list of every level. Both are exposed
 * through getters only, and there are no setters.
 */
package com.ixvera.yanji.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员等级：用户累计数据及全部等级
 */
public class LevelBean implements Serializable {

    private Uinfo uinfo;
    private List<Levels> levels;

    public Uinfo getUinfo() {
        return uinfo;
    }

    public List<Levels> getLevels() {
        return levels;
    }

    public static class Uinfo implements Serializable {
        //累计消费
        private String total_consumption_money;
        //累计返佣
        private String total_revenue_virtual_money;
        /**
         * Levels has both id and levelid, so code that matches this value against a level has to
         * choose which of the two to compare.
         */
        private int user_level;

        public String getTotal_consumption_money() {
            return total_consumption_money;
        }

        public String getTotal_revenue_virtual_money() {
            return total_revenue_virtual_money;
        }

        public int getUser_level() {
            return user_level;
        }
    }

    public static class Levels implements Serializable {
        private int id;
        private int levelid;
        private String name;
        private String instruction;

        public int getId() {
            return id;
        }

        public int getLevelid() {
            return levelid;
        }

        public String getName() {
            return name;
        }

        public String getInstruction() {
            return instruction;
        }
    }
}
