/*
 * Serializable page of entries with per_page and total counts; each entry holds an id, its content
 * text and a selection flag.
 */
package com.ixvera.yanji.settings;

import java.io.Serializable;
import java.util.List;

public class ReasonBean implements Serializable {

    public int per_page;
    public int total;
    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * id
         */
        public int id;
        /**
         * 全文
         */
        public String content;

        public boolean isSelect;
    }
}
