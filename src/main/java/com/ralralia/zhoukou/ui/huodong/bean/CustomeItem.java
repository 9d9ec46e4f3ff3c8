/*
 * One custom field of an entry, keyed by customUUID and labelled for display by displayName.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 报名作品的一个自定义项：类型 1、2、3 的值是文本，4 是文本列表，5 是文件（CustomeItemFile）列表
 */
public class CustomeItem {

    private int customType;
    private String customUUID;
    private String displayName;
    /**
     * Typed as Object because its shape follows customType, so any reader must check the type
     * before casting.
     */
    private Object value;

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public void setCustomUUID(String customUUID) {
        this.customUUID = customUUID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
