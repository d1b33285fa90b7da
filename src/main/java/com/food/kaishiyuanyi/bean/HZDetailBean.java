/*
 * Reply with status code, message and one item in HZBean's item shape.
 */
package com.food.kaishiyuanyi.bean;

public class HZDetailBean {
    public int code;
    public String msg;
    public HZBean.DataBean data;
}
