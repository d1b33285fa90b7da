/*
 * Reply with status code, message and the video id found for a name.
 */
package com.food.kaishiyuanyi.bean;

public class VideoId {
    public int code;
    public String msg;
    public String id;
}
