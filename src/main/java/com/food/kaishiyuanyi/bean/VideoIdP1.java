/*
 * Request body carrying the video id whose play URL is wanted.
 */
package com.food.kaishiyuanyi.bean;

public class VideoIdP1 {
    public String id;
}
