/*
 * Request body naming the video whose id is wanted.
 */
package com.food.kaishiyuanyi.bean;

public class VideoIdP {
    public String name;
}
