/*
 * Generic response envelope carrying a payload in data. isSucc(true) also toasts msg when code is
 * not 1.
 */
package com.ixvera.ui.base.bean;

import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;

/**
 * 响应外层 {"code":..,"msg":..,"data":T}，code 为 1 表示成功。
 */
public class BaseBean<T> implements Serializable {

    public int code;

    public String msg;

    public T data;

    public boolean isSucc() {
        return code == 1;
    }

    /**
     * @param showMsg 失败时是否提示 msg
     */
    public boolean isSucc(boolean showMsg) {
        // The toast appears only on failure, only when asked, and only if msg is not null. The
        // return value always equals isSucc().
        if (!isSucc() && showMsg && msg != null) {
            ToastUtils.showShort(msg);
        }
        return isSucc();
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
