/*
 * Reply with status code, message and the video's play URL.
 */
package com.food.kaishiyuanyi.bean;

public class VideoOmma {
    public int code;
    public String msg;
    public String url;
}
