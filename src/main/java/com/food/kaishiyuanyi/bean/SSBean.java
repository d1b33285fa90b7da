/*
 * Reply with status code, message and one competition in SaiShisBean's item shape.
 */
package com.food.kaishiyuanyi.bean;

public class SSBean {
    public int code;
    public String msg;
    public SaiShisBean.DataBean data;
}
