/*
 * Reply with status code, message, the parsed text and the skills that matched.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class NlusBean {
    public int code;
    public String msg;
    public String text;
    public List<String> skills;
}
