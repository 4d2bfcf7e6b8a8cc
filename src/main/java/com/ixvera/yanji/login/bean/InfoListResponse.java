/*
 * Response wrapper holding three lists of one item type: school, major and subject. ListDialog
 * picks one of them by its type and shows each item's name.
 */
package com.ixvera.yanji.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class InfoListResponse extends BaseResponse {

    public Data data;

    public class Data implements Serializable {
        public List<ListData> school;
        public List<ListData> major;
        public List<ListData> subject;

        public class ListData implements Serializable {
            public int type;
            public String name;
            public int status;
            public int city;
            public int province;
            /**
             * ListDialog passes this id to its callback when the item's row is tapped.
             */
            public int id;
            public int under_school;
        }
    }
}
