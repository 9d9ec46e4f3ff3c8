/*
 * Mutable holder of a label's text and its labelLayoutId; until set they are null and 0.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 悦读成长一项的一个标签；labelLayoutId 是它在标签里的位置，决定颜色
 */
public class LabelBean {
    private String labelText;
    private int labelLayoutId;

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public int getLabelLayoutId() {
        return labelLayoutId;
    }

    public void setLabelLayoutId(int labelLayoutId) {
        this.labelLayoutId = labelLayoutId;
    }
}
