/*
 * Extends RainbowBean with a column's id, name and displayMore flag, each set through its own
 * setter. The constructor uses RainbowBean's four-argument form, so no string type is passed.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowColumnBean extends RainbowBean {

    private int columnId;
    private String columnName;
    private boolean displayMore;

    public RainbowColumnBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent);
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setDisplayMore(boolean displayMore) {
        this.displayMore = displayMore;
    }
}
