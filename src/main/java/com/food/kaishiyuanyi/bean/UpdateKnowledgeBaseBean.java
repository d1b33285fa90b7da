/*
 * Reply with status code, message and how many question-answer pairs were stored.
 */
package com.food.kaishiyuanyi.bean;

public class UpdateKnowledgeBaseBean {
    public int code;
    public String msg;
    public int count;
}
