/*
 * EventMessage subclass whose code identifies the event; APP_FIND_SERVICE_EDIT_CODE is 1001.
 */
package com.ralralia.zhoukou.ui.find.bean;

import com.tj.tjbase.utils.even.EventMessage;

public class AppFindServiceEventMessage extends EventMessage {
    public static final int APP_FIND_SERVICE_EDIT_CODE = 1001;

    public AppFindServiceEventMessage(int code) {
        super(code);
    }
}
