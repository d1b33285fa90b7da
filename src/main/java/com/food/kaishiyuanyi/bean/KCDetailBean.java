/*
 * Reply with status code, message and one course in KCBean's item shape.
 */
package com.food.kaishiyuanyi.bean;

public class KCDetailBean {
    public int code;
    public String msg;
    public KCBean.DataBean data;
}
