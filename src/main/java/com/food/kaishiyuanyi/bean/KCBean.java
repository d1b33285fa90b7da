/*
 * Reply with status code, message and a list of courses, each with id, gym id, course type, name
 * and price.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class KCBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public int gymId;
        public int courseType;
        public String name;
        public double price;
    }
}
