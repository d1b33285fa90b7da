/*
 * Reply with status code, message and the app token that alterPasswd later takes.
 */
package com.food.kaishiyuanyi.bean;

public class LoginBean {
    public int code;
    public String msg;
    public String app_token;
}
