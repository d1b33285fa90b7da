/*
 * Reply with status code, message and the list of installed skills after a change.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class SkillManagementBean {
    public int code;
    public String msg;
    public List<String> skills;
}
