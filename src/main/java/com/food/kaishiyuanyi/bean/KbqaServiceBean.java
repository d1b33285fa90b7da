/*
 * Reply with status code, message and the answer found for a question.
 */
package com.food.kaishiyuanyi.bean;

public class KbqaServiceBean {
    public int code;
    public String msg;
    public String answer;
}
