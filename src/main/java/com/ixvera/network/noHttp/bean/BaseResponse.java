/*
 * Response envelope with a numeric code and a message, where isSucc holds only when code is 1.
 */
package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * 响应外层 {"code":..,"msg":..}，子类加上自己的 data。code 为 1 表示成功。
 */
public class BaseResponse implements Serializable {

    public int code;

    public String msg;

    public boolean isSucc() {
        return code == 1;
    }
}
