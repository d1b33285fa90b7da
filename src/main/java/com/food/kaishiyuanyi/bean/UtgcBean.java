/*
 * Reply with status code, message and the name of the compiled grammar.
 */
package com.food.kaishiyuanyi.bean;

public class UtgcBean {
    public int code;
    public String msg;
    public String name;
}
