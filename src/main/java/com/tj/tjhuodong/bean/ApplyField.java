/*
 * Holds one field of the sign-up form. Every member except value comes from parsing, and value is
 * the only one with a setter, so it is the part the form fills in.
 */
package com.tj.tjhuodong.bean;

import java.util.List;

/**
 * 报名表的一项（由 Gson 从 custom 解析）：customType 1 文本、2 单选（options）、3 时间；
 * value 是填写的值
 */
public class ApplyField {

    /**
     * These three constants name the customType values given in the class comment; no other value
     * has a constant here.
     */
    public static final int TEXT = 1;
    public static final int OPTION = 2;
    public static final int TIME = 3;

    private String customUUID;
    private String displayName;
    private int customType;
    private boolean isRequired;
    /**
     * Meaningful only for OPTION fields, where it lists the choices.
     */
    private List<String> options;
    private String value;

    public String getCustomUUID() {
        return customUUID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getCustomType() {
        return customType;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
