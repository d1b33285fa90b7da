/*
 * Reply with status code, message and a list of sports, each with id, gym id, type id and name.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class SpotBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public int gymId;
        public int typeId;
        public String name;
    }
}
