/*
 * Reply with status code, message, track id and one language code per text.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class MultiLanguageKindBean {
    public int code;
    public String msg;
    public String trackId;
    public List<String> languages;
}
