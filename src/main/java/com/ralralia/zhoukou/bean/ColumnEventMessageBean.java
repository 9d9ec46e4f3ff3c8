/*
 * Event for a column subscription change: an integer code plus, optionally, the ColumnBean it
 * concerns.
 */
package com.ralralia.zhoukou.bean;

import com.tj.tjbase.utils.even.EventMessage;

//栏目订阅变化
public class ColumnEventMessageBean extends EventMessage {

    private ColumnBean columnBean;

    /**
     * With this constructor the bean stays null, so getColumnBean returns null for code-only
     * events.
     */
    public ColumnEventMessageBean(int code) {
        super(code);
    }

    public ColumnEventMessageBean(int code, ColumnBean bean) {
        super(code);
        columnBean = bean;
    }

    public ColumnBean getColumnBean() {
        return columnBean;
    }
}
