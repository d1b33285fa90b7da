/*
 * Reply with status code, message and one field in YuDingBean's item shape.
 */
package com.food.kaishiyuanyi.bean;

public class YuDingDetailBean {
    public int code;
    public String msg;
    public YuDingBean.DataBean data;
}
