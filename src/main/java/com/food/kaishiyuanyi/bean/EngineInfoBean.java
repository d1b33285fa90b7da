/*
 * Reply with status code, message and a list of language codes.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class EngineInfoBean {
    public int code;
    public String msg;
    public List<String> languages;
}
