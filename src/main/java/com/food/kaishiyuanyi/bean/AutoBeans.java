/*
 * Reply with a status code, message and list of slider images, each with id, gym id and URL.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class AutoBeans {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public int gymId;
        public String url;
    }
}
