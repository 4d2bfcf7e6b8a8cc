/*
 * Title and content pair, serializable for passing between screens.
 */
package com.ixvera.yanji.bean;

import java.io.Serializable;

/**
 * 设置提醒
 */
public class VipBean implements Serializable {


    public String name;//标题
    public String content;//内容

}
