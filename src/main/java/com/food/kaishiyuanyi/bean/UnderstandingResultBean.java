/*
 * Reply with status code, message and a list of results, each a text and uid.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class UnderstandingResultBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String text;
        public String uid;
    }
}
