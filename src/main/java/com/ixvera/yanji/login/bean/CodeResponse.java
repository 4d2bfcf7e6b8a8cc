/*
 * Response wrapper whose data payload holds a single code string sent back by the server.
 */
package com.ixvera.yanji.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public CodeData data;

    public class CodeData implements Serializable {
        public String code;
    }
}
