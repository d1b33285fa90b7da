/*
 * Reply with status code, message and one card in HomeCardBean's item shape.
 */
package com.food.kaishiyuanyi.bean;

public class CardDetailBean {
    public int code;
    public String msg;
    public HomeCardBean.DataBean data;
}
