/*
 * Reply with status code, message, the track id sent and one language code.
 */
package com.food.kaishiyuanyi.bean;

public class LanguageKindBean {
    public int code;
    public String msg;
    public String trackId;
    public String language;
}
