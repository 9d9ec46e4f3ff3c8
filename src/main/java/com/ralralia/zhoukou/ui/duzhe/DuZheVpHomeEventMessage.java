/*
 * Event codes for switching the reader home pager: 1001 selects the first page and 1002 the
 * second.
 */
package com.ralralia.zhoukou.ui.duzhe;

import com.tj.tjbase.utils.even.EventMessage;

//首页读者切换标签
public class DuZheVpHomeEventMessage extends EventMessage {
    public static final int DU_ZHE_EVENT_1 = 1001;
    public static final int DU_ZHE_EVENT_2 = 1002;

    public DuZheVpHomeEventMessage(int code) {
        super(code);
    }
}
