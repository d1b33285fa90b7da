/*
 * Reply with status code, message and a list of messages, each with id, gym id, title and content.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class HZBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public int gymId;
        public String title;
        public String content;
    }
}
