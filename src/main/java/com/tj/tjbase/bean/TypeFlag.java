/*
 * Source flag of a piece of content, mapped between the enum and its int code.
 */
package com.tj.tjbase.bean;

/**
 * 内容来源标识 fromFlag
 */
public enum TypeFlag {

    //普通
    NORMAL(0),
    //专题
    SPECIAL(1);

    private final int mFromFlag;

    TypeFlag(int fromFlag) {
        this.mFromFlag = fromFlag;
    }

    /**
     * Returns the int code: 0 for NORMAL, 1 for SPECIAL.
     */
    public int getmFromFlag() {
        return mFromFlag;
    }

    /**
     * 未知的值按普通内容处理，不返回 null
     */
    public static TypeFlag valueOf(int fromFlag) {
        // For example, 1 gives SPECIAL, while 5 or -1 give NORMAL.
        for (TypeFlag flag : values()) {
            if (flag.mFromFlag == fromFlag) {
                return flag;
            }
        }
        return NORMAL;
    }
}
