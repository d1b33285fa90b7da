/*
 * Request body: a grammar's name and the grammar text to compile.
 */
package com.food.kaishiyuanyi.bean;

public class UtgcParamBean {
    public String name;
    public String grammar;
}
